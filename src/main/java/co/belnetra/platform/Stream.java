/*
 * Mutable description of a stream to play: name, URI, StreamType, a content-type label, optional
 * scheme, server and company strings, programme name and times, a P2P flag, a download id, and an
 * open map of Serializable extra properties. The setters for name, scheme, server and company trim
 * their input and store null for blank values. setType(String) maps lowercase names to StreamType
 * and falls back to HLS. isEncrypted treats a stream as protected when a scheme or any of four
 * license-server properties is present, and toJSONObject flattens the core fields plus every extra
 * property into one JSON object.
 */
package co.belnetra.platform;

import android.net.Uri;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Stream {
    /**
     * Labels for contentType. The name-and-URI constructors set CONTENT_VIDEO_ON_DEMAND; the
     * no-argument constructor leaves contentType null.
     */
    public static final String CONTENT_AUDIO_LIVE = "audio_live";
    public static final String CONTENT_AUDIO_ON_DEMAND = "audio_podcast";
    public static final String CONTENT_VIDEO_CLIP = "video_clip";
    public static final String CONTENT_VIDEO_LIVE = "video_live";
    public static final String CONTENT_VIDEO_ON_DEMAND = "vod";
    private static final String TAG = "Stream";
    private String company;
    private String contentType;
    /**
     * Free-form properties keyed by string. isEncrypted reads the license-server keys from this
     * map, and toJSONObject writes each entry as a top-level JSON field.
     */
    private HashMap<String, Serializable> extra;
    private String name;
    private String program;
    private Date programEndTime;
    private Date programStartTime;
    private String scheme;
    private String server;
    private StreamType type;
    private Uri uri;
    private boolean enableP2P;
    private String downloadId;

    public void setType(StreamType type) {
        this.type = type;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Starts with type OTHER and an empty property map; name, URI and contentType stay null until
     * set.
     */
    public Stream() {
        this.type = StreamType.OTHER;
        this.extra = new HashMap<>();
    }

    /**
     * Copies the listed fields. The extra map reference is assigned directly, so both Stream
     * objects read and write the same properties. The program, programStartTime and programEndTime
     * fields are left null.
     */
    public Stream(Stream stream) {
        this.name = stream.name;
        this.uri = stream.uri;
        this.server = stream.server;
        this.company = stream.company;
        this.scheme = stream.scheme;
        this.type = stream.type;
        this.contentType = stream.contentType;
        this.enableP2P = stream.enableP2P;
        this.extra = stream.extra;
        this.downloadId = stream.downloadId;
    }

    /**
     * Parses the string with Uri.parse and leaves server, company and scheme null.
     */
    public Stream(String name, String uri, StreamType type) {
        this(name, Uri.parse(uri), null, null, null, type);
    }

    public Stream(String name, String uri, String server, String company, String scheme, StreamType type) {
        this(name, Uri.parse(uri), server, company, scheme, type);
    }

    /**
     * Stores the arguments as given, without the trim-or-null rule the setters apply, and sets
     * contentType to CONTENT_VIDEO_ON_DEMAND.
     */
    public Stream(String name, Uri uri, String server, String company, String scheme, StreamType type) {
        this.name = name;
        this.uri = uri;
        this.server = server;
        this.company = company;
        this.scheme = scheme;
        this.type = type;
        this.contentType = CONTENT_VIDEO_ON_DEMAND;
        this.extra = new HashMap<>();
    }

    /**
     * Matching is exact and case-sensitive. "smooth", "dash" and "other" select their types;
     * anything else becomes HLS, including null, "hls" and "DASH". YOUTUBE is never produced here.
     */
    public void setType(String type) {
        StreamType streamType = StreamType.HLS;
        if ("smooth".equals(type)) {
            streamType = StreamType.SMOOTH;
        } else if ("dash".equals(type)) {
            streamType = StreamType.DASH;
        } else if ("other".equals(type)) {
            streamType = StreamType.OTHER;
        }
        this.type = streamType;
    }

    public void setUri(String uri) {
        this.uri = Uri.parse(uri);
    }

    public String getCompany() {
        return this.company;
    }

    public String getContentType() {
        if (this.contentType == null) {
            return null;
        }
        return contentType;
    }

    public String getDownloadId() {
        return this.downloadId;
    }

    public boolean getEnableP2P() {
        return this.enableP2P;
    }

    /**
     * Returns an empty string in place of a null name.
     */
    public String getName() {
        String str = this.name;
        return str != null ? str : "";
    }

    public String getProgram() {
        return this.program;
    }

    public Date getProgramEndTime() {
        return this.programEndTime;
    }

    public Date getProgramStartTime() {
        return this.programStartTime;
    }

    /**
     * Returns the map's live entry set, so a remove or setValue done through it changes this
     * stream's properties.
     */
    public Set<Map.Entry<String, Serializable>> getProperties() {
        return this.extra.entrySet();
    }

    public Serializable getProperty(String key) {
        return this.extra.get(key);
    }

    public String getScheme() {
        return this.scheme;
    }

    public String getServer() {
        return this.server;
    }

    public StreamType getType() {
        return this.type;
    }

    public Uri getUri() {
        return this.uri;
    }

    /**
     * Example: a stream with no scheme but a "widevine.license_server" property counts as
     * encrypted. It returns false only when all five values are null; the property values
     * themselves are not inspected.
     */
    public boolean isEncrypted() {
        String scheme = getScheme();
        Serializable property = getProperty("fairplay.license_server");
        Serializable property2 = getProperty("playready.license_server");
        Serializable property3 = getProperty("verimatrix.license_server");
        Serializable property4 = getProperty("widevine.license_server");
        if (scheme == null && property == null && property2 == null && property3 == null && property4 == null) {
            return false;
        }
        return true;
    }

    public void setCompany(String company) {
        // Trims the input, and stores null for null or whitespace-only input such as "  ". A null
        // from getCompany therefore means unset, which StreamIdentifierProxy relies on when
        // filling gaps.
        this.company = (company == null || company.trim().length() == 0) ? null : company.trim();
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public void setEnableP2P(boolean enableP2P) {
        this.enableP2P = enableP2P;
    }

    /**
     * Same trim-or-null rule as setCompany; getName then turns the stored null into an empty
     * string.
     */
    public void setName(String name) {
        this.name = (name == null || name.trim().length() == 0) ? null : name.trim();
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setProgramEndTime(Date programEndTime) {
        this.programEndTime = programEndTime;
    }

    public void setProgramStartTime(Date programStartTime) {
        this.programStartTime = programStartTime;
    }

    /**
     * Returns the previous value for the key, or null if there was none. A null value is stored as
     * an entry, so isEncrypted still treats that key as absent.
     */
    public Serializable setProperty(String key, Serializable value) {
        return this.extra.put(key, value);
    }

    public void setScheme(String scheme) {
        this.scheme = (scheme == null || scheme.trim().length() == 0) ? null : scheme.trim();
    }

    public void setServer(String server) {
        this.server = (server == null || server.trim().length() == 0) ? null : server.trim();
    }

    /**
     * Writes name, uri, type (the enum name lowercased, so DASH becomes "dash") and content-type,
     * then adds each extra property. An extra key equal to one of these four overwrites it. uri,
     * type and contentType must be non-null because toString is called on each. A null name leaves
     * the "name" key out, since JSONObject.put with a null value removes the key. On JSONException
     * the method returns null.
     */
    public JSONObject toJSONObject() {
        try {
            JSONObject jSONObject = new JSONObject().put("name", name).put("uri", uri.toString()).put("type", type.toString().toLowerCase()).put("content-type", contentType.toString());
            for (Map.Entry<String, Serializable> entry : extra.entrySet()) {
                jSONObject.put(entry.getKey(), entry.getValue());
            }
            return jSONObject;
        } catch (JSONException ex) {
            new StringBuilder().append("Stream::toJsonObject exception").append(ex);
            return null;
        }
    }

    /**
     * Gives only the URI and the extra map, separated by a space.
     */
    public String toString() {
        return this.uri + " " + this.extra;
    }
}
