/*
 * Turns an int into Ge'ez numerals. convertToGeezNumber left-pads the decimal digits to a multiple
 * of four and hands each four-digit group to convertQuadToGeez. That method splits the group into
 * two pairs joined by the hundred sign, and the groups are then joined with the ten-thousand sign.
 */
package calendar.ethiopian.orthodox.utils;

public class ConverterUtils {
    private static final String[] ONES = {"", "፩", "፪", "፫", "፬", "፭", "፮", "፯", "፰", "፱"};
    private static final String[] TENS = {"", "፲", "፳", "፴", "፵", "፶", "፷", "፸", "፹", "፺"};
    private static final String HUNDRED = "፻";
    private static final String TEN_THOUSAND = "፼";

    private static String convertQuadToGeez(String quad) {
        int firstTwo = Integer.parseInt(quad.substring(0, 2));
        int lastTwo = Integer.parseInt(quad.substring(2, 4));
        String strFirst = convertPairToGeez(firstTwo);
        String strLast = convertPairToGeez(lastTwo);
        // A leading pair equal to one drops its one sign: "0100" gives the hundred sign alone,
        // while "1234" gives ፲፪፻፴፬.
        if (strFirst.length() > 0) {
            if (!strFirst.equals(ONES[1])) {
                strLast = strFirst + HUNDRED + strLast;
            } else {
                strLast = HUNDRED + strLast;
            }
        }
        return strLast;
    }

    public static String convertToGeezNumber(int number) {

        String numString = number + "";

        int mod = numString.length() % 4;      // zeros to pad in front of the first group of four
        if (mod > 0) {
            int repeatTime = 4 - mod;
            for (int i = 0; i < repeatTime; i++) {
                numString = "0" + numString;
            }
        }

        String ret = "";
        int last = numString.length() - 1;
        // Walks the groups right to left. For example, 12345 pads to "00012345": the group "2345"
        // starts ret, then "0001" converts to the one sign alone, so only the ten-thousand sign is
        // prepended.
        for (int i = last; i >= 0; i = i - 4) {      // progressively put thousands part of the string
            String quad = numString.substring(i - 3, i + 1);
            String strQuad = convertQuadToGeez(quad);

            if (i != last) {
                if (strQuad.length() > 0) {
                    if (!strQuad.equals(ONES[1])) {
                        ret = strQuad + TEN_THOUSAND + ret;
                    } else {
                        ret = TEN_THOUSAND + ret;
                    }
                }
            } else {
                ret = strQuad;
            }
        }
        return ret;

    }

    /**
     * Zero digits add nothing, so an all-zero group converts to an empty string and
     * convertToGeezNumber(0) returns "".
     */
    private static String convertPairToGeez(int num) {
        int ten = num / 10;
        int one = num % 10;


        String str = "";
        if (ten > 0) {
            str += TENS[ten];
        }

        if (one > 0) {
            str += ONES[one];
        }

        return str;
    }
}
