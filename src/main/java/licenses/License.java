/*
 * Holds one licence row as three strings fixed at construction; nothing is checked, so a null
 * passed in comes back unchanged from its getter.
 */
package licenses;

/**
 * An open-source library the app uses: its name, its licence and the link to its project.
 */
public class License {

    private final String libraries;
    private final String licence;
    private final String link;

    public License(String libraries, String licence, String link) {
        this.libraries = libraries;
        this.licence = licence;
        this.link = link;
    }

    public String getLibraries() {
        return libraries;
    }

    public String getLicence() {
        return licence;
    }

    public String getLink() {
        return link;
    }
}
