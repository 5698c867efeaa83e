/*
 * Adds a flag byte to the kind and value held by Record2. The overridden getters only delegate to
 * Record2, and getFlag returns the extra field.
 */
package com.telvanex.voplayer;

/* Specialized version of Record2, having an additional flag byte field */
public final class FlaggedRecord extends Record2 {
    
    public byte flag;

    @Override
    public final int getValue() {
        return super.getValue();
    }

    @Override
    public final byte getKind() {
        return super.getKind();
    }

    public final byte getFlag() {
        return flag;
    }

    public FlaggedRecord(byte kind, int value, byte flag) {
        super(kind, value);
        this.flag = flag;
    }
}
