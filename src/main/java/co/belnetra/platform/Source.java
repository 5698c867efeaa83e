/*
 * Immutable description of a media source: a URL, a SourceType, and a configuration object for
 * each of four DRM systems (Widevine, PlayReady, FairPlay, Verimatrix). All fields are set once in
 * the constructor and read through getters or toString.
 */
package co.belnetra.platform;

public final class Source {
    /**
     * Package-private final fields, so classes in this package can also read them directly without
     * the getters.
     */
    final DrmFairplay drmFairplay;
    final DrmPlayready drmPlayready;
    final DrmVerimatrix drmVerimatrix;
    final DrmWidevine drmWidevine;
    final SourceType type;
    final String url;

    /**
     * Stores each argument as given, with no checks. The DRM arguments come in the order Widevine,
     * PlayReady, FairPlay, Verimatrix, which is not the field declaration order.
     */
    public Source(String url, SourceType type, DrmWidevine drmWidevine, DrmPlayready drmPlayready, DrmFairplay drmFairplay, DrmVerimatrix drmVerimatrix) {
        this.url = url;
        this.type = type;
        this.drmWidevine = drmWidevine;
        this.drmPlayready = drmPlayready;
        this.drmFairplay = drmFairplay;
        this.drmVerimatrix = drmVerimatrix;
    }

    public DrmFairplay getDrmFairplay() {
        return this.drmFairplay;
    }

    public DrmPlayready getDrmPlayready() {
        return this.drmPlayready;
    }

    public DrmVerimatrix getDrmVerimatrix() {
        return this.drmVerimatrix;
    }

    public DrmWidevine getDrmWidevine() {
        return this.drmWidevine;
    }

    public SourceType getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Prints every field, including each DRM object through its own toString.
     */
    public String toString() {
        return "Source{url=" + this.url + ",type=" + this.type + ",drmWidevine=" + this.drmWidevine + ",drmPlayready=" + this.drmPlayready + ",drmFairplay=" + this.drmFairplay + ",drmVerimatrix=" + this.drmVerimatrix + "}";
    }
}
