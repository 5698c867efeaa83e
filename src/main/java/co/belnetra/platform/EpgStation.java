/*
 * Describes one station by an int id, a call sign, an EpgImage and a medium reference string, all
 * set by the constructor and returned unchanged by the getters.
 */
package co.belnetra.platform;

public final class EpgStation {
    final int id;
    final String callSign;
    final EpgImage image;
    /**
     * Kept as a plain String; nothing here resolves it or checks it against any other object.
     */
    final String mediumReference;

    public EpgStation(int id,
                      String callSign,
                      EpgImage image,
                      String mediumReference) {
        this.id = id;
        this.callSign = callSign;
        this.image = image;
        this.mediumReference = mediumReference;
    }

    public String getCallSign() {
        return this.callSign;
    }

    public int getId() {
        return this.id;
    }

    public EpgImage getImage() {
        return this.image;
    }

    public String getMediumReference() {
        return this.mediumReference;
    }

    @Override
    public String toString() {
        return "EpgStation{"
                + "id=" + id
                + ",callSign=" + callSign
                + ",image=" + image
                + ",mediumReference=" + mediumReference
                + "}";
    }
}
