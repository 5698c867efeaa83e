/*
 * An immutable pair of name and version. The fields are package-private, so code in this package
 * can read them directly as well as through the getters.
 */
package co.belnetra.platform;

/** The application's name and version as the reporter sends them. */
public final class ApplicationVersion {
    final String name;
    final String version;

    public ApplicationVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
