/*
 * A Track built from a JSON description, with conversion back to JSON. fromJSONObject maps the
 * textual type to an integer code (audio 1, video 0, text 2), reads the required and optional keys
 * and fills the private fields directly. toJSONObject writes the same keys from any Track. Apart
 * from type and reference, the fields are set only through fromJSONObject.
 */
package co.belnetra.platform;

import org.json.JSONException;
import org.json.JSONObject;

public class RefTrack extends Track {
    private int _type;
    private String _reference;
    private String _name;
    private String _language;

    private boolean _isActive;
    private boolean _isPlayable;
    private boolean _isClosedCaption;
    private boolean _hasAdaptiveGroup;

    /**
     * The other fields stay null or false until fromJSONObject fills them, so a track made here
     * alone has no name or language.
     */
    public RefTrack(int type, String reference) {
        _type      = type;
        _reference = reference;
    }

    @Override
    public int getType() {
        return(_type);
    }

    @Override
    public String getName() {
        return(_name);
    }

    @Override
    public String getLanguage() {
        return(_language);
    }

    @Override
    public String getReference() {
        return(_reference);
    }

    @Override
    public boolean isActive() {
        return(_isActive);
    }

    @Override
    public boolean isPlayable() {
        return(_isPlayable);
    }

    @Override
    public boolean isClosedCaption() {
        return(_isClosedCaption);
    }

    @Override
    public boolean hasAdaptiveGroup() {
        return(_hasAdaptiveGroup);
    }
    
    static public RefTrack fromJSONObject(JSONObject object)
       throws JSONException {
        // getString and getBoolean throw JSONException when type, reference, name, playable or
        // is-active is missing. The opt calls instead default to false for the two flags and to an
        // empty string for language.
        String type      = object.getString("type");
        String reference = object.getString("reference");
        // An unrecognized type such as "subtitle" falls through every branch and keeps this 0.
        int itype        = 0;

        // 0 = video (also the default), 1 = audio, 2 = text
        if ("audio".equals(type)) {
            itype = 1;
        }
        else if ("video".equals(type)) {
            itype = 0;
        }
        else if ("text".equals(type)) {
            itype = 2;
        }

        String name            = object.getString ("name");
        boolean playable       = object.getBoolean("playable");
        boolean adaptive       = object.optBoolean("has-adaptive-group");
        boolean active         = object.getBoolean("is-active");
        boolean closedCaption  = object.optBoolean("is-closed-caption");
        String language        = object.optString ("language");

        RefTrack track         = new RefTrack(itype, reference);

        track._name            = name;
        track._isPlayable      = playable;
        track._hasAdaptiveGroup= adaptive;
        track._isActive        = active;
        track._isClosedCaption = closedCaption;
        track._language        = language;

        return(track);
    }

    /**
     * Accepts any Track, not only a RefTrack. A type code other than 0, 1 or 2 leaves type null,
     * and JSONObject.put with a null value removes the key, so the output then has no "type" and
     * fromJSONObject would reject it. A null name or reference is dropped the same way, and a null
     * language comes back as an empty string.
     */
    static public JSONObject toJSONObject(Track track)
       throws JSONException
    {
        JSONObject object         = new JSONObject();
        String type               = null;

        // Create the reference type

        switch (track.getType()) {
        case    1:
        type                      = "audio";
        break;

        case    0:
        type                      = "video";
        break;

        case    2:
        type                      = "text";
        break;

        }

        object.put("reference"               , track.getReference                              ());
        object.put("name"                    , track.getName                                   ());
        object.put("playable"                , track.isPlayable                                ());
        object.put("has-adaptive-group"      , track.hasAdaptiveGroup                          ());
        object.put("is-active"               , track.isActive                                  ());
        object.put("is-closed-caption"       , track.isClosedCaption                           ());
        object.put("type"                    , type);
        object.put("language"                , track.getLanguage());

        return(object);
    }
}
