/*
 * Holds a fixed code and label, and prints as the label so pickers built on toString show it.
 */
package tv.cybedex.tucano.common.model;

/**
 * A country the account and sign-up forms offer: its code (the name the server stores and the
 * address carries) and its label (what the pickers show).
 */
public class Country {

    private final String name;
    private final String desc;

    public Country(String alpha, String label) {
        this.name = alpha;
        this.desc = label;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        // Falls back to the code when the label is null: new Country("FR", null) prints "FR", new
        // Country("FR", "France") prints "France".
        return desc != null ? desc : name;
    }
}
