package eldano.studios.damage_profiling_suite;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Shortens a damage figure with a suffix for each power of 1,000, cut (not rounded) to two
 * decimals; past the last suffix it switches to three significant digits in E notation.
 */
public class KyoHudNumberFormatter {

    private static final String[] SUFFIXES = {"K", "M", "B", "T", "Qa", "Qi", "Sx", "Sp", "Oc", "No", "Dc"};

    public static String format(BigInteger value) {
        String sign = value.signum() < 0 ? "-" : "";
        String digits = value.abs().toString();
        // This is the number of thousands groups above the first: 1234567 has 7 digits, so power 2
        // and suffix M.
        int power = (digits.length() - 1) / 3;
        if (power == 0) return value.toString();

        if (power > SUFFIXES.length) {
            // Past Dc the figure has at least 37 digits, so both decimal digits exist.
            return sign + digits.charAt(0) + "." + digits.substring(1, 3) + "E+" + (digits.length() - 1);
        }

        BigDecimal scaled = new BigDecimal(value.abs()).movePointLeft(3 * power).setScale(2, RoundingMode.DOWN);
        return sign + scaled.toPlainString() + SUFFIXES[power - 1];
    }
}
