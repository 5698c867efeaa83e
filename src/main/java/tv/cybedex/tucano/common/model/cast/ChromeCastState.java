package tv.cybedex.tucano.common.model.cast;

/**
 * Status of connection with Chromecast
 */
public enum ChromeCastState {
    /**
     * Connected with a Chromecast
     */
    CONNECTED(1),
    /**
     * Mediaplayer is Loading
     */
    LOADING(2),
    /**
     * Media is Starting
     */
    MEDIA_STARTING(3),
    /**
     * Media Playing
     */
    MEDIA_IN_PROGRESS(4),
    /**
     * Not connecting to any Chromecast
     */
    DISCONNECTED(5);

    /**
     * The numeric codes run 1 to 5 in declaration order; code that stores or compares getValue()
     * depends on them staying fixed.
     */
    private int value;

    ChromeCastState(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
