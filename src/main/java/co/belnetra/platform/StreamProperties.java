/*
 * Immutable identification result: a URL with its StreamType and its scheme, server and company
 * strings, all fixed in the constructor and read through getters.
 */
package co.belnetra.platform;

public final class StreamProperties {
    final String company;
    final String scheme;
    final String server;
    final StreamType type;
    final String url;

    /**
     * Stores every value as given. StreamIdentifierProxy always copies the type into the Stream,
     * and copies the other three only into fields that are null.
     */
    public StreamProperties(String url, StreamType type, String scheme, String server, String company) {
        this.url = url;
        this.type = type;
        this.scheme = scheme;
        this.server = server;
        this.company = company;
    }

    public String getCompany() {
        return this.company;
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

    public String getUrl() {
        return this.url;
    }

    public String toString() {
        return "StreamProperties{url=" + this.url + ",type=" + this.type + ",scheme=" + this.scheme + ",server=" + this.server + ",company=" + this.company + "}";
    }
}
