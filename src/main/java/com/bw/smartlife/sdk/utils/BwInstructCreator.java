/*
 * Builds a framed command: a fixed prefix, an upper-case hex length, then the command.
 */
package com.bw.smartlife.sdk.utils;

import java.io.UnsupportedEncodingException;

public class BwInstructCreator {
    public static String createFinalInstruction(String command){
        try {
            // The length counts UTF-8 bytes rather than chars, plus the 4-char prefix and the
            // length field itself.
            int len = "@#$%".length() + command.getBytes("UTF-8").length + 4;
            String tmp_len = HexUtil.int2HexString(len,4).toUpperCase();
            return "@#$%" + tmp_len + command;
        } catch (UnsupportedEncodingException e) {
            return e.getMessage();
        }
    }
}
