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
            // Appends the new text to the existing text, which is right only when typing at the
            // end; a replacement or deletion in the middle is checked against the wrong value. A
            // non-numeric or overflowing value is rejected by returning "".
            int input = Integer.parseInt(dest.toString() + source.toString());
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
