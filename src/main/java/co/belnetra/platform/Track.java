/*
 * Describes one player track through getters that a concrete track implements. isVideo, isAudio
 * and isText each compare getType with one constant, so a type outside 0 to 2 answers false to all
 * three.
 */
package co.belnetra.platform;

/** A media track of the player: type 0 video, 1 audio, 2 text. */
public abstract class Track {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_TEXT = 2;

    public abstract int getType();

    public abstract String getName();

    public abstract String getLanguage();

    public abstract String getReference();

    public abstract boolean isActive();

    public abstract boolean isPlayable();

    public abstract boolean isClosedCaption();

    public abstract boolean hasAdaptiveGroup();

    public boolean isVideo() {
        return getType() == TYPE_VIDEO;
    }

    public boolean isAudio() {
        return getType() == TYPE_AUDIO;
    }

    public boolean isText() {
        return getType() == TYPE_TEXT;
    }

    @Override
    public String toString() {
        // Shows type, reference and language, and any missing value prints as null.
        return "Track{" + getType() + ", " + getReference() + ", " + getLanguage() + "}";
    }
}
