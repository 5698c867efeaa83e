package co.belnetra.platform;

import android.app.Activity;
import android.net.Uri;

import java.util.Map;

/**
 * The class <code>MediumPlayer</code> allows an activity to open Medium instances.
 * <P>
 * MediumPlayer can play very different kinds of Medium.
 * MediumPlayer checks the multiple sources available for a given medium
 * and plays the first one it can build a stream for.
 * <p>
 * Check documentation of the Medium class to understand different kinds of items that are supported
 * by MediumPlayer.
 * <p>
 * Some MediumPlayer methods correspond directly to the ones provided by the Player class.
 * Others are specific to MediumPlayer's role.
 */

public class MediumPlayer extends Player {

    /**
     * Constructor
     *
     * @param activity Activity that will contain the player.
     *
     * @param playerView PlayerView that will draw the player.
     */
    public MediumPlayer(Activity activity, PlayerView playerView) {
        // Passes a null reporter, so this player is built without a reporter and without an
        // explicit PlayerSettings.
        super(activity, playerView, null);
    }

    /** Constructor with a reporter and default settings.
     *
     */
    public MediumPlayer(Activity activity, PlayerView playerView, Reporter reporter) {
        // A fresh default PlayerSettings is created for each player built through this
        // constructor.
        this(activity, playerView, reporter, new PlayerSettings());
    }

    /** Constructor with a reporter and player settings.
     *
     */
    public MediumPlayer(Activity activity, PlayerView playerView, Reporter reporter, PlayerSettings playerSettings) {
        super(activity, playerView, reporter, playerSettings);
    }

    /** Assign to this player the source to play.
     *
     * @param medium Medium with the sources.
     * @param contentFetcher ContentFetcher to use as a starting point to fetch metadata.
     */
    public void setSource(Medium medium, ContentFetcher contentFetcher) {
        // The cast picks the Map overload; without it a bare null would be ambiguous between the
        // setSource overloads.
        setSource(medium, contentFetcher, (Map<String, Object>)null);
    }

    /** Assign to this player the source to play.
     *
     * @param medium Medium with the sources.
     * @param contentFetcher ContentFetcher to use as a starting point.
     * @param customOptions Key/Value store to set additional parameters.
     */
    public void setSource(Medium medium, ContentFetcher contentFetcher, Map<String, Object> customOptions) {
        // A null airing means no program reference or program times are set on the stream.
        setSource(medium, contentFetcher, customOptions, null);
    }

    /** Assign to this player the source to play.
     *
     * @param medium Medium with the sources.
     * @param contentFetcher ContentFetcher to use as a starting point.
     * @param customOptions Key/Value store to set additional parameters.
     */
    public void setSource(Medium medium, ContentFetcher contentFetcher, Map<String, Object> customOptions, EpgAiring airing)
    {
        // Sources are tried in list order and the first one that yields a stream wins, so the
        // order of medium.getSources() sets the preference.
        Stream stream = null;
        for (Source source : medium.getSources()) {
            switch (source.getType()) {
                case HLS:
                    stream = streamFromHlsSource(medium, contentFetcher, source);
                    break;

                case DASH:
                    stream = streamFromDashSource(medium, contentFetcher, source);
                    break;

                case SMOOTH:
                    stream = streamFromMSSSource(medium, contentFetcher, source);
                    break;

                // OTHER and unknown types leave stream null, so the loop goes on to the next
                // source.
                case OTHER:
                default:
                    break;

            }
            if (stream != null)
                break;
        }

        // This is reached when there are no sources or when every source was skipped, for example
        // HLS with FairPlay or OTHER. Error code 6 is dispatched and no source is set.
        if (stream == null) {
            // this medium has no source that we can play
            dispatchError(6);
            return;
        }

        // If the medium type matches no case, the content type stays the empty string.
        String contentType = "";
        switch (medium.getType()) {
            case VIDEOONDEMAND:
                contentType = "vod";
                break;

            case VIDEOLIVE:
                contentType = "video_live";
                break;

            case VIDEOCLIP:
                contentType = "video_clip";
                break;

            case AUDIOLIVE:
                contentType = "audio_live";
                break;

            case AUDIOPODCAST:
                contentType = "audio_podcast";
                break;

            case TEXT:
                contentType = "text";
                break;
        }
        stream.setContentType(contentType);
        // Program start and end times are copied even when the airing has no program.
        if (airing != null) {
            if (airing.getProgram() != null) {
                stream.setProgram(airing.getProgram().getReference());
            }
            stream.setProgramStartTime(airing.getStartTime());
            stream.setProgramEndTime(airing.getEndTime());
        }
        // These properties are set after the per-type builders, so they apply to every stream
        // type.
        stream.setProperty("belnetra.license_server", contentFetcher.endPoint());
        stream.setProperty("belnetra.license_token", contentFetcher.apiToken());
        stream.setProperty("belnetra.device", contentFetcher.device());
        // user_token is only set together with user_name, and only when the token is not null.
        if (contentFetcher.currentUser() != null) {
            stream.setProperty("belnetra.user_name", contentFetcher.currentUser().getEmail());
            if (contentFetcher.currentUser().getToken() != null) {
                stream.setProperty("belnetra.user_token", contentFetcher.currentUser().getToken());
            }
        }
        // Medium fields are written last, just before listeners get the stream to change.
        stream.setProperty("medium.reference", medium.reference);

        // last chance to modify the whole stream
        notifyStartStreamConfiguration(stream, customOptions);
        // This is the overload on the Player class, not a recursive call, because the first
        // argument is a Stream.
        setSource(stream, customOptions);
    }

    /**
     * Builds a DASH stream. A Widevine source gets the widevine scheme and license server.
     */
    private Stream streamFromDashSource(Medium medium, ContentFetcher contentFetcher, Source source) {
        Stream stream;
        stream = new Stream(medium.getName(), source.getUrl(), StreamType.DASH);
        if (source.getDrmWidevine() != null) {
            // support Widevine encryption
            String licenseUrl = source.getDrmWidevine().getLicenseServer();
            stream.setScheme("widevine");
            stream.setProperty("widevine.license_server", licenseUrl);
            Uri licenseServerUri = Uri.parse(contentFetcher.endPoint());
            // Auth query parameters are added only when the license URL contains the authority of
            // the fetcher endpoint, so other license hosts never receive the API or user tokens.
            if (licenseUrl != null && licenseUrl.contains(licenseServerUri.getAuthority())) {
                User currentUser = contentFetcher.currentUser();
                // Each value is URL-encoded, which gives a string like
                // token=abc&user_name=a%40b.c&user_token=xyz.
                StringBuffer params = new StringBuffer().append("token=").append(Uri.encode(contentFetcher.apiToken()));
                if (currentUser != null) {
                    params.append("&user_name=").append(Uri.encode(currentUser.getEmail()));
                    params.append("&user_token=").append(Uri.encode(currentUser.getToken()));
                }
                stream.setProperty("widevine.url_parameters", params.toString());
            }
        }
        return stream;
    }

    /**
     * Builds an HLS stream, or returns null for FairPlay sources so that the caller tries the next
     * source.
     */
    private Stream streamFromHlsSource(Medium medium, ContentFetcher contentFetcher, Source source) {
        Stream stream;
        if (source.getDrmFairplay() != null) {
            // FairPlay sources are skipped
            return null;
        }

        stream = new Stream(medium.getName(), source.getUrl(), StreamType.HLS);
        // Verimatrix is checked before PlayReady. When a source has both, only Verimatrix is
        // configured.
        if (source.getDrmVerimatrix() != null) {
            // support verimatrix encryption
            stream.setProperty("verimatrix.license_server", source.getDrmVerimatrix().getPort() != 0 ?
                    source.getDrmVerimatrix().getServer() + ":" + source.getDrmVerimatrix().getPort() :
                    source.getDrmVerimatrix().getServer());
            stream.setProperty("verimatrix.company", source.getDrmVerimatrix().getCompany());
        } else if (source.getDrmPlayready() != null) {
            // support playready encryption
            stream.setScheme("playready");
            stream.setServer(source.getDrmPlayready().getLicenseServer());
            stream.setCompany(source.getDrmPlayready().getCustomData());
        }
        return stream;
    }

    /**
     * Builds a Smooth Streaming stream. PlayReady is the only DRM configured here.
     */
    private Stream streamFromMSSSource(Medium medium, ContentFetcher contentFetcher, Source source) {
        Stream stream;
        stream = new Stream(medium.getName(), source.getUrl(), StreamType.SMOOTH);
        if (source.getDrmPlayready() != null) {
            // support playready encryption
            stream.setScheme("playready");
            stream.setServer(source.getDrmPlayready().getLicenseServer());
            stream.setCompany(source.getDrmPlayready().getCustomData());
        }
        return stream;
    }

}
