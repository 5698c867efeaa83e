/*
 * Immutable bundle of values that describe one reporter event: its name, content position, error
 * text, bitrate, frame width and height, language and speed. Every field is set once by the
 * constructor and read back through the getters. toString prints all of them in declaration order.
 */
package co.belnetra.platform;

/**
 * Reporter state delivery used with different delegates.
 */
public final class ReporterEvent {
    /*package*/ final String name;

    /*package*/ final int position;

    /*package*/ final String error;

    /*package*/ final int bitrate;

    /*package*/ final int width;

    /*package*/ final int height;

    /*package*/ final String language;

    /*package*/ final float speed;

    /**
     * Stores the eight values as given. Strings may be null, and the numbers are not range
     * checked.
     */
    public ReporterEvent(String name,
                         int position,
                         String error,
                         int bitrate,
                         int width,
                         int height,
                         String language,
                         float speed) {
        this.name = name;
        this.position = position;
        this.error = error;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.language = language;
        this.speed = speed;
    }

    /**
     * New bitrate.
     */
    public int getBitrate() {
        return bitrate;
    }

    /**
     * Error description.
     */
    public String getError() {
        return error;
    }

    /**
     * Vertical frame size.
     */
    public int getHeight() {
        return height;
    }

    /**
     * New language.
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Event type name.
     */
    public String getName() {
        return name;
    }

    /**
     * Current position in the content.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Returns the float speed given to the constructor; as a float it prints with a decimal point,
     * such as speed=1.0.
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * Horizontal frame size.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Lists all eight fields in declaration order. Null strings print as null, for example
     * error=null when no error text was supplied.
     */
    @Override
    public String toString() {
        return "ReporterEvent{"
                + "name=" + name + ","
                + "position=" + position + ","
                + "error=" + error + ","
                + "bitrate=" + bitrate + ","
                + "width=" + width + ","
                + "height=" + height + ","
                + "language=" + language + ","
                + "speed=" + speed
                + "}";
    }
}
