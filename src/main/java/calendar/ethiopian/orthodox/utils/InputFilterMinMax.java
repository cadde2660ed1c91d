package calendar.ethiopian.orthodox.utils;

import android.text.InputFilter;
import android.text.Spanned;

/*
This class allows user to enter number between max and min number
 */
public class InputFilterMinMax implements InputFilter {
    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Checks the text as it will read once the new text replaces dest's dstart..dend. A
            // non-numeric or overflowing value is rejected by returning "".
            int input = Integer.parseInt(dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input))
                return null;

        } catch (NumberFormatException nfe) { }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Accepts the bounds in either order and is inclusive at both ends.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
