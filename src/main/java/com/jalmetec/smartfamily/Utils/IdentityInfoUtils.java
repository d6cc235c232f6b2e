/*
 * Converts integer or string codes from identity records into Chinese display labels for identity
 * type, nationality or region, sex, ID document type and ethnic group. Every method is a static,
 * independent lookup with no shared state. Each one falls back to the placeholder "--:--" for any
 * code it does not list and never returns null, so callers can show the result directly.
 */
package com.jalmetec.smartfamily.Utils;

import android.text.TextUtils;

/**
 * 身份信息的工具类
 */

public class IdentityInfoUtils {

    /**
     * Only codes 1 to 4 are labelled, unlike the other tables here, which start at 0. So
     * getIdentityType(0), negatives and anything above 4 keep the initial placeholder "--:--".
     */
    public static String getIdentityType(int type) {
        String idtype = "--:--";
        if (type == 1) {
            idtype = "业主";
        } else if (type == 2) {
            idtype = "租户";
        } else if (type == 3) {
            idtype = "住户";
        } else if (type == 4) {
            idtype = "游客";
        }
        return idtype;
    }

    /**
     * Codes run from 0 to 4: 0 is mainland China, 1 to 3 are Hong Kong, Macau and Taiwan, and 4
     * covers any foreign nationality. The default branch only restates the initial placeholder.
     */
    public static String getIdentityNationality(int type) {
        String nationality = "--:--";
        switch (type) {
            case 0:
                nationality = "中国";
                break;
            case 1:
                nationality = "香港";
                break;
            case 2:
                nationality = "澳门";
                break;
            case 3:
                nationality = "台湾";
                break;
            case 4:
                nationality = "外籍";
                break;
            default:
                nationality = "--:--";
                break;
        }
        return nationality;
    }

    /**
     * Uses the same table as the int overload, but for codes held as text. TextUtils.equals
     * compares by content and accepts null, so null or an unlisted string such as " 1" or "01"
     * yields the placeholder instead of throwing.
     */
    public static String getIdentityNationality(String type) {
        String nationality = "--:--";
        if (TextUtils.equals("0",type)) {
            nationality = "中国";
        } else if (TextUtils.equals("1",type)) {
            nationality = "香港";
        }  else if (TextUtils.equals("2",type)) {
            nationality = "澳门";
        }  else if (TextUtils.equals("3",type)) {
            nationality = "台湾";
        }  else if (TextUtils.equals("4",type)) {
            nationality = "外籍";
        }
        return nationality;
    }

    /**
     * 0 maps to the female label and 1 to the male label; any other value gives the placeholder.
     */
    public static String getIdentitySex(int type) {
        String sex = "--:--";
        if (type == 0) {
            sex = "女";
        } else if (type == 1) {
            sex = "男";
        }
        return sex;
    }

    /**
     * Eight document kinds are numbered 0 to 7; for example, 0 is the resident ID card and 3 the
     * passport. Codes outside that range fall through to the default placeholder.
     */
    public static String getIdcardType(int type) {
        String idtype = "--:--";
        switch (type) {
            case 0:
                idtype = "身份证";
                break;
            case 1:
                idtype = "居住证";
                break;
            case 2:
                idtype = "签证";
                break;
            case 3:
                idtype = "护照";
                break;
            case 4:
                idtype = "户口本";
                break;
            case 5:
                idtype = "军人证";
                break;
            case 6:
                idtype = "港澳通行证";
                break;
            case 7:
                idtype = "台胞证";
                break;
            default:
                idtype = "--:--";
                break;
        }
        return idtype;
    }

    /**
     * Each case returns directly, so the switch needs no break statements. Codes 0 to 55 give 56
     * ethnic group labels, starting with Han at 0. Any other value, such as 56 or -1, leaves the
     * switch and gets the placeholder.
     */
    public static String getIdentityNation(int type) {

        switch (type) {
            case 0:
                return "汉族";
            case 1:
                return "蒙古族";
            case 2:
                return "回族";
            case 3:
                return "藏族";
            case 4:
                return "维吾尔族";
            case 5:
                return "苗族";
            case 6:
                return "彝族";

            case 7:
                return "壮族";
            case 8:
                return "布依族";
            case 9:
                return "朝鲜族";
            case 10:
                return "满族";
            case 11:
                return "侗族";
            case 12:
                return "瑶族";
            case 13:
                return "白族";
            case 14:
                return "土家族";
            case 15:
                return "哈尼族";
            case 16:
                return "哈萨克族";
            case 17:
                return "傣族";
            case 18:
                return "黎族";
            case 19:
                return "僳僳族";
            case 20:
                return "佤族";
            case 21:
                return "畲族";
            case 22:
                return "高山族";
            case 23:
                return "拉祜族";
            case 24:
                return "水族";
            case 25:
                return "东乡族";
            case 26:
                return "纳西族";
            case 27:
                return "景颇族";
            case 28:
                return "柯尔克孜族";
            case 29:
                return "土族";
            case 30:
                return "达斡尔族";
            case 31:
                return "仫佬族";
            case 32:
                return "羌族";
            case 33:
                return "布朗族";
            case 34:
                return "撒拉族";
            case 35:
                return "毛南族";
            case 36:
                return "仡佬族";
            case 37:
                return "锡伯族";
            case 38:
                return "阿昌族";
            case 39:
                return "普米族";
            case 40:
                return "塔吉克族";
            case 41:
                return "怒族";
            case 42:
                return "乌孜别克族";
            case 43:
                return "俄罗斯族";
            case 44:
                return "鄂温克族";
            case 45:
                return "德昂族";
            case 46:
                return "保安族";
            case 47:
                return "裕固族";
            case 48:
                return "京族";
            case 49:
                return "塔塔尔族";
            case 50:
                return "独龙族";
            case 51:
                return "鄂伦春族";
            case 52:
                return "赫哲族";
            case 53:
                return "门巴族";
            case 54:
                return "珞巴族";
            case 55:
                return "基诺族";
        }
        return "--:--";
    }

}
