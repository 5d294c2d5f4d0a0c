/*
 * Limits a text field to whole numbers between two bounds by checking, on each edit, the value the
 * field would hold afterwards. An edit is kept by returning null and dropped by returning an empty
 * string.
 */
package com.pelnolor.iptool.networkanalyzer.networkscanner.wifiscanner.pinger;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min, max;
    Context context;
    String label;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max, Context context, String label) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);

        this.context=context;
        this.label = label;
    }

    /**
     * The bounds may come in either order: isInRange(10, 1, 5) and isInRange(1, 10, 5) are both
     * true.
     */
    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The number the field would hold after the edit is checked, not only the typed text.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            // With bounds 1 and 100 and the field holding 10, typing 0 makes 100 and is kept;
            // typing another 0 makes 1000 and is dropped.
            if (isInRange(min, max, input)) {
                return null;
            }
            source = "";
        } catch (NumberFormatException nfe) {
            // non-numeric input is passed through unchanged
        }
        return source;
    }

}
