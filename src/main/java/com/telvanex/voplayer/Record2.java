/*
 * Pairs a kind byte with an int value, both set by the constructor and publicly writable.
 */
package com.telvanex.voplayer;

public class Record2 {

    public byte kind;
    public int value;

    public int getValue() {
        return value;
    }

    public byte getKind() {
        return kind;
    }

    public Record2(byte kind, int value) {
        this.kind = kind;
        this.value = value;
    }

}
