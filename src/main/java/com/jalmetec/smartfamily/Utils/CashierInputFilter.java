/*
 * InputFilter that keeps an edit only if the whole resulting text is valid, and otherwise undoes
 * it.
 */
package com.jalmetec.smartfamily.Utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Money input: digits with at most one point and two decimals. */
public class CashierInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text after the edit is built first. For 12.34, typing 5 gives 12.345, which fails,
        // and returning the replaced span keeps 12.34. A lone point fails because a digit must
        // come first.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || result.matches("^\\d+(\\.\\d{0,2})?$")) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
