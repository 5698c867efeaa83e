/*
 * Home-content types, each carrying the string sent as a request's "type" value: three digit
 * strings and one word.
 */
package tv.cybedex.tucano.common.restservice.pojo.homecontent;

public enum HomeContentType {

    MAIN(String.valueOf(1)),
    VOD(String.valueOf(2)),
    CATCHUP(String.valueOf(3)),
    ANONYMOUS("anonymous");

    private String value;


    private HomeContentType(String value) {
        this.value = value;
    }


    /**
     * Reverses getValue for "2", "3" and "anonymous"; "1" and any unknown string fall back to
     * MAIN, so "7" gives MAIN, and a null value throws NullPointerException from the string
     * switch.
     */
    public static HomeContentType getInstanceForName(String value) {
        switch (value) {
            case "2":
                return VOD;
            case "3":
                return CATCHUP;
            case "anonymous":
                return ANONYMOUS;
            default:
                return MAIN;
        }
    }

    public String getValue() {
        return value;
    }
}
