/*
 * Holds the attributes of one alternate media entry: an HlsMediaPlaylistType, a URL, a group id, a
 * language and an associated language, a name, and three boolean flags. The constructor sets the
 * values once, the getters read them back, and toString prints them in declaration order.
 */
package co.belnetra.platform;

public final class HlsAlternateMedia {
    final HlsMediaPlaylistType type;
    /**
     * url, groupId, language, assocLanguage and name are Strings stored as passed, so any of them
     * may be null.
     */
    final String url;
    final String groupId;
    final String language;
    final String assocLanguage;
    final String name;
    /**
     * isDefault, autoselect and forced are primitives, so whoever builds this must turn an absent
     * flag into true or false; the object has no way to record that a flag was not given.
     */
    final boolean isDefault;
    final boolean autoselect;
    final boolean forced;

    /**
     * The three boolean parameters come in the order isDefault, autoselect, forced; passing them
     * in another order still compiles.
     */
    public HlsAlternateMedia(HlsMediaPlaylistType type,
                             String url,
                             String groupId,
                             String language,
                             String assocLanguage,
                             String name,
                             boolean isDefault,
                             boolean autoselect,
                             boolean forced) {
        this.type = type;
        this.url = url;
        this.groupId = groupId;
        this.language = language;
        this.assocLanguage = assocLanguage;
        this.name = name;
        this.isDefault = isDefault;
        this.autoselect = autoselect;
        this.forced = forced;
    }

    public String getAssocLanguage() {
        return this.assocLanguage;
    }

    public boolean getAutoselect() {
        return this.autoselect;
    }

    public boolean getForced() {
        return this.forced;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public boolean getIsDefault() {
        return this.isDefault;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getName() {
        return this.name;
    }

    public HlsMediaPlaylistType getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        return "HlsAlternateMedia{"
                + "type=" + type
                + ",url=" + url
                + ",groupId=" + groupId
                + ",language=" + language
                + ",assocLanguage=" + assocLanguage
                + ",name=" + name
                + ",isDefault=" + isDefault
                + ",autoselect=" + autoselect
                + ",forced=" + forced
                + "}";
    }
}
