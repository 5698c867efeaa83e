/*
 * Adds a suffix char to the kind and value held by Record2. The overridden getters only delegate
 * to Record2, and getSuffix returns the extra field.
 */
package com.telvanex.voplayer;

/* Specialized version of Record2, having an additional suffix char field */
public final class SuffixedRecord extends Record2 {
    
    public char suffix;

    @Override
    public final int getValue() {
        return super.getValue();
    }

    @Override
    public final byte getKind() {
        return super.getKind();
    }
    
    public final char getSuffix() {
        return suffix;
    }

    public SuffixedRecord(byte kind, int value, char suffix) {
        super(kind, value);
        this.suffix = suffix;
    }
}
