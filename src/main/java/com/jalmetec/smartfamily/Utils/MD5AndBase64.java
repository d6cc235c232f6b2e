/*
 * Produces an MD5 digest as lowercase hexadecimal text, and Base64 text from a string or byte
 * array, using the platform MessageDigest and android.util.Base64. The methods are static and
 * share no state. The Base64 methods also log the encoded and round-tripped values under the tag
 * "Test".
 */
package com.jalmetec.smartfamily.Utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5AndBase64 {

    /**
     * md5摘要
     *
     * @param plainText
     * @return
     */
    public static String md5(String plainText) {//32位十六进制
        String md5 = "";
        // Null and empty input both return "" without hashing. If MD5 is unavailable, the
        // exception is printed and "" is returned as well.
        if (TextUtils.isEmpty(plainText)){
            return md5;
        }
        try {
            // 创建具有指定算法名称的信息摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
            byte[] results = md.digest(plainText.getBytes());

            // Masking with 0xff turns a signed byte into 0 to 255, and single-digit hex is padded.
            // So byte 0x0A becomes "0a" and -1 becomes "ff", giving 32 characters for the 16-byte
            // digest. The input bytes come from getBytes() in the platform default charset.
            for (byte b : results) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                md5 += temp;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * base64编码
     *
     * @param plainText
     * @return
     */
    public static String base64fromStr(String plainText) {
        /** encode string start **/
        String encodeStr = new String(Base64.encode(plainText.getBytes(), Base64.DEFAULT));
        Log.i("Test", "encode >>>" + encodeStr);

        /** encode string end **/

        String encodeStrEncodeToString = Base64.encodeToString(plainText.getBytes(), Base64.DEFAULT);
        Log.i("Test", "encodeToString >>> " + encodeStrEncodeToString);

        /** decode string start **/
        String decodeStr = new String(Base64.decode(encodeStr.getBytes(), Base64.DEFAULT));
        Log.i("Test", "decode >>>" + decodeStr);
        // Base64.DEFAULT wraps long output and ends it with a newline, so the returned text
        // carries line breaks a caller may need to strip.
        return encodeStr;
        /** decode string end **/

    }

    /**
     * base64编码
     *
     * @param plainText
     * @return
     */
    public static String base64fromBytes(byte[] plainText) {
        /** encode string start **/
        String encodeStr = new String(Base64.encode(plainText, Base64.DEFAULT));
        Log.i("Test", "encode >>>" + encodeStr);

        /** encode string end **/

        String encodeStrEncodeToString = Base64.encodeToString(plainText, Base64.DEFAULT);
        Log.i("Test", "encodeToString >>> " + encodeStrEncodeToString);

        /** decode string start **/
        String decodeStr = new String(Base64.decode(encodeStr.getBytes(), Base64.DEFAULT));
        Log.i("Test", "decode >>>" + decodeStr);
        // Unlike base64fromStr, no charset conversion happens before encoding, so the given bytes
        // are encoded exactly; the output has the same DEFAULT line breaks.
        return encodeStr;
        /** decode string end **/

    }
}
