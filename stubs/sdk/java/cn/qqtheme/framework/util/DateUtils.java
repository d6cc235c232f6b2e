// Stand-in for AndroidPicker (cn.qqtheme.framework), written from the calls the app makes.
package cn.qqtheme.framework.util;

/** Stand-in for AndroidPicker's DateUtils: only the zero-padding helper the app calls. */
public class DateUtils {
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
