/*
 * Converts between bytes, unsigned ints and uppercase hex strings, and computes one-byte checksums
 * over hex-encoded data. The string methods first decode two hex digits per byte with
 * hexString2Bytes, then work on the bytes.
 */
package com.jalmetec.smartfamily.Utils;


public class HexUtils {

    private final static int HEX_FORMAT = 16;

    private final static int HEX_FIELD_LENGTH = 2;

    public static int byte2UnsignedInt(byte t) {
        // The mask maps the signed range to 0..255. For example, (byte)0xFA, which is -6, becomes
        // 250.
        return t & 0xFF;
    }

    public static byte unsignedInt2Byte(int t) {
        // Keeps only the low 8 bits. For example, 0x1FF becomes (byte)0xFF.
        return (byte) (t & 0xFF);
    }

    /**
     * Writes two uppercase digits per byte, so {0x0A, 0xFF} becomes "0AFF". startPos + length must
     * not exceed src.length.
     */
    public static String bytes2HexString(byte[] src, int startPos, int length) {
        StringBuilder sb = new StringBuilder(HEX_FIELD_LENGTH * length);

        for (int i = startPos, c = startPos + length; i < c; i++) {
            sb.append(String.format("%02X", byte2UnsignedInt(src[i])));
        }
        return sb.toString();
    }

    public static String bytes2HexString(byte[] src) {
        return bytes2HexString(src, 0, src.length);
    }

    public static byte[] hexString2Bytes(String src) {
        final int length = src.length();
        // An odd-length string throws IllegalArgumentException. A non-hex pair later throws
        // NumberFormatException from parseInt.
        if (length % 2 == 0x01) {
            throw new IllegalArgumentException("String length should be odd number, but it is: " + src);
        }

        byte[] d = new byte[length / HEX_FIELD_LENGTH];

        // step moves two characters per output byte. "A55A" decodes "A5" to 165, stored as
        // (byte)0xA5, then "5A" to 0x5A.
        for (int i = 0, step = 0, c = d.length; i < c; i++, step += HEX_FIELD_LENGTH) {
            int temp = Integer.parseInt(src.substring(step, step + HEX_FIELD_LENGTH), HEX_FORMAT);
            d[i] = unsignedInt2Byte(temp);
        }

        return d;
    }

    public static int hexString2Int(String src) {
        int length = src.length();
        if (length % 2 == 0x01) {
            throw new IllegalArgumentException("String length should be odd number, but it is: " + src);
        }
        byte[] bts = hexString2Bytes(src);
        return bytes2Int(bts);
    }

    /**
     * Builds a big-endian value, so {0x01, 0x02} gives 258. With more than four bytes, the earlier
     * ones shift out and only the last four remain.
     */
    public static int bytes2Int(byte b[]) {
        int s = 0;
        for (int i = 0; i < b.length; i++) {
            s <<= 8;
            s |= b[i] & 0xFF;
        }
        return s;
    }

    /**
     * Returns the wrapping 8-bit sum followed by the XOR, each as two hex digits. For example,
     * "FF01" gives a sum of 0x00 and an XOR of 0xFE, so the result is "00FE".
     */
    public static String checkSum(String str){
        byte[] bs = hexString2Bytes(str);
        byte bs_add_sum = 0x00;
        byte bs_xor_sum = 0x00;
        for (byte b : bs) {
           bs_add_sum+=b;
            bs_xor_sum^=b;
        }
        String bs_add_string = String.format("%02X", bs_add_sum).trim();
        String bs_xor_string = String.format("%02X", bs_xor_sum).trim();
        return bs_add_string + bs_xor_string;
    }
    /**
     * The result is only the XOR of the decoded input, as two uppercase digits. For example,
     * "0102" gives "03".
     */
    public static String checkSum2(String str){
        byte[] bs = {(byte)0XA5,(byte) 0X5A,(byte)0X5A, (byte)0X09, (byte)0X00, (byte)0X05,(byte) 0XFA, (byte)0X61, (byte)0X53};
        byte[] datas = hexString2Bytes(str);
        byte bs_xor_sum = 0x00;
        for (byte b : datas) {
            bs_xor_sum^=b;
        }
        return String.format("%02X", bs_xor_sum).trim();
    }

}
