/*
 * Loads an image file, re-encodes it as JPEG at quality 100 and Base64-encodes the bytes with a
 * hand-written bit walker.
 */
package com.jalbero.koutu.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

final public class FileBase64Encoder {
    public static String imageConvertBase64(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        // Base64 output is about 4/3 of the input length; the extra 3 leaves room for padding.
        StringBuilder builder = new StringBuilder((int) (bytes.length * 1.34) + 3);
        // bit position inside the current byte where the next 6-bit group starts
        int bitOffset = 0;
        // Holds the 6-bit group that is used as the index into encodeTable.
        char index = '\0';
        for (int i = 0; i < bytes.length; i++) {
            // The offset carries over from the previous byte. For three bytes it runs 0 and 6 on
            // byte 0, 4 on byte 1 and 2 on byte 2, giving four characters.
            bitOffset %= 8;
            for (; bitOffset < 8; bitOffset += 6) {
                if (bitOffset == 0) {
                    index = (char) ((bytes[i] & Base64Table.maskHigh6) >>> 2);
                } else if (bitOffset == 2) {
                    index = (char) (bytes[i] & Base64Table.maskLow6);
                } else if (bitOffset == 4) {
                    index = (char) ((bytes[i] & Base64Table.maskLow4) << 2);
                    // On the last byte there is no next byte, so the missing low bits stay zero.
                    if (i + 1 < bytes.length) {
                        index = (char) (index | (bytes[i + 1] & Base64Table.maskHigh2) >>> 6);
                    }
                } else if (bitOffset == 6) {
                    index = (char) ((bytes[i] & Base64Table.maskLow2) << 4);
                    if (i + 1 < bytes.length) {
                        index = (char) (index | (bytes[i + 1] & Base64Table.maskHigh4) >>> 4);
                    }
                }
                builder.append(Base64Table.encodeTable[index]);
            }
        }
        // Pads to a multiple of four. For example, one input byte yields two characters and then
        // "==".
        if (builder.length() % 4 != 0) {
            for (int pad = 4 - builder.length() % 4; pad > 0; pad--) {
                builder.append("=");
            }
        }
        return builder.toString();
    }
}
