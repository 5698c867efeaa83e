package com.telvanex.voplayer;

/**
 * This class holds character attributes of a subtitle. It contains two distinct attributes described
 * below:
 * <ul>
 * <li>The first character attribute is a {@link FlaggedRecord} of byte flags, an id and a byte layout</li>
 * <li>The second character attribute is a {@link SuffixedRecord} of byte flags, an id and a character
 * style</li>
 * </ul>
 *
 */
public class VOSubtitleCharAttributes {
    public FlaggedRecord layout;
    public SuffixedRecord style;

    /**
     * Get character style identifier
     *
     * @return Character style identifier
     */
    public int getStyleId() {
        return this.style.getValue();
    }

    /**
     * Get character style flags
     *
     * @return Character style flags
     */
    public byte getStyleFlags() {
        return this.style.getKind();
    }

    /**
     * Get character style value
     *
     * @return Character style value
     */
    public char getStyleChar() {
        return this.style.getSuffix();
    }

    /**
     * Get layout identifier
     *
     * @return Layout identifier
     */
    public int getLayoutId() {
        return this.layout.getValue();
    }

    /**
     * Get layout flags
     *
     * @return Layout flags
     */
    public byte getLayoutFlagsA() {
        return this.layout.getKind();
    }

    /**
     * Get character layout flags
     *
     * @return Character layout flags
     */
    public byte getLayoutFlagsB() {
        return this.layout.getFlag();
    }

    /**
     * Constructor
     *
     * @param layoutFlagsA  Layout flags
     * @param layoutId      Layout identifier
     * @param layoutFlagsB  Layout flags
     *
     * @param styleFlags    Character style flags
     * @param styleId       Character style identifier
     * @param styleChar     Character style value
     */
    public VOSubtitleCharAttributes(byte layoutFlagsA, int layoutId, byte layoutFlagsB, byte styleFlags, int styleId, char styleChar) {
        this.layout = new FlaggedRecord(layoutFlagsA, layoutId, layoutFlagsB);
        this.style = new SuffixedRecord(styleFlags, styleId, styleChar);
    }
}
