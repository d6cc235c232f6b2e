package com.bw.smartlife.sdk.utils;

/** Hex helpers for the frame length field. */
public class HexUtil {

    /** value as hex, left-padded with zeros to digits characters. */
    public static String int2HexString(int value, int digits) {
        StringBuilder hex = new StringBuilder(Integer.toHexString(value));
        while (hex.length() < digits) {
            hex.insert(0, '0');
        }
        return hex.toString();
    }

    /** Two hex characters per byte; null when the text is not hex of even length. */
    public static byte[] hexString2Bytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        return bytes;
    }
}
