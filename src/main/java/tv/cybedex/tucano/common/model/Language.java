/*
 * Holds a language's request id, display name and Android id, and can be built from a
 * pipe-separated string.
 */
package tv.cybedex.tucano.common.model;

public class Language {

    private String id;
    private String name;
    private String androidId;

    public Language(String id, String androidId, String name) {
        this.id = id;
        this.androidId = androidId;
        this.name = name;
    }

    /**
     * Expects "id|name|androidId", an order that differs from the constructor's (id, androidId,
     * name); "en|English|en-US" yields the name "English". Fewer than three parts or null input
     * returns null instead of throwing, and extra parts are ignored.
     */
    public static Language fromString(String data) {
        try {
            String[] splitted = data.split("\\|");

            String idFromRequest = splitted[0];
            String nameFromRequest = splitted[1];
            String idAndroid = splitted[2];

            return new Language(idFromRequest, idAndroid, nameFromRequest);

        } catch (Exception e) {
            return null;
        }

    }

    public String getId() {
        return id;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return getName();
    }
}
