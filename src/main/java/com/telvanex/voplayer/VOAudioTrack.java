package com.telvanex.voplayer;

/** Each VOAudioTrack represents an audio track embedded in a stream.
 */
public class VOAudioTrack
{

	public boolean isHearingImpaired = false;
	
	public boolean isSelected = false;

	/** Internal track identifier. */
	public String trackId = null;

	/** Track name. */
	public String name = null;

	/** Track language. */
	public String language = null;

	/** Forced audio information. */
	public boolean isForced = false;

	/** Default audio information. */
	public boolean isDefault = false;
	
	/**
	 * The selected and hearing-impaired flags keep their default value of false.
	 */
	public VOAudioTrack(String id,String trackName, String trackLanguage, boolean forced, boolean defaultTrack)
	{
		this.trackId = id;
		this.name = trackName;
		this.language = trackLanguage;
		this.isForced = forced;
		this.isDefault = defaultTrack;
	}
	
	// the selected flag is stored
	public VOAudioTrack(String id,String trackName, String trackLanguage, boolean forced, boolean defaultTrack, boolean selected)
	{
		// The selected argument is applied after the chained constructor has run.
		this(id, trackName, trackLanguage, forced, defaultTrack);
		this.isSelected = selected;
	}
	
	public VOAudioTrack(String id,String trackName, String trackLanguage, boolean forced, boolean defaultTrack, boolean selected, boolean impaired)
	{
		this(id, trackName, trackLanguage, forced, defaultTrack, selected);
		// Only this constructor sets the hearing-impaired flag. It is applied after the chained
		// constructors have run.
		this.isHearingImpaired = impaired;
	}
}
