package com.jalbero.koutu.util;

/**
 * The standard Base64 alphabet (RFC 4648, '+' and '/') and the bit masks FileBase64Encoder uses to
 * cut 6-bit groups out of the bytes.
 */
final class Base64Table {
    /**
     * The index is the 6-bit value: 0 gives 'A', 26 gives 'a', 62 gives '+', 63 gives '/'.
     */
    static final char[] encodeTable =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    static final int maskHigh6 = 0xFC;
    static final int maskLow6 = 0x3F;
    static final int maskHigh4 = 0xF0;
    static final int maskLow4 = 0x0F;
    static final int maskHigh2 = 0xC0;
    static final int maskLow2 = 0x03;

    private Base64Table() {
    }
}
