package app.model2;

/**
 * Mutable pair: fields are public and either may be null.
 */
public class StringPair {
    public String first;
    public String second;

    /**
     * <pre>
     * Holds two string objects on an internal pair
     * </pre>
     */
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst(){ return this.first; }
    public String getSecond(){ return this.second; }
}
