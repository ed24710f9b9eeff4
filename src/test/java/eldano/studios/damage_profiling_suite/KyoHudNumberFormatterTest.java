/*
 * Pins the formatter's output at the edge of each rule: plain figures below 1000, suffixed figures
 * cut to two decimals through Dc, and E notation past that.
 */
package eldano.studios.damage_profiling_suite;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class KyoHudNumberFormatterTest {

    private static String format(String figure) {
        return KyoHudNumberFormatter.format(new BigInteger(figure));
    }

    @Test
    void shortensFiguresWithACutSuffix() {
        assertEquals("0", format("0"));
        assertEquals("999", format("999"));
        assertEquals("-999", format("-999"));
        assertEquals("1.00K", format("1000"));
        assertEquals("999.99K", format("999999"));
        assertEquals("1.00M", format("1000000"));
        assertEquals("-1.23M", format("-1234567"));
        // With 36 nines the power is 35/3 = 11, the last suffix Dc, so 999.999… is cut to 999.99.
        // A 37-digit figure has power 12 and switches to E notation.
        assertEquals("999.99Dc", format("9".repeat(36)));
        assertEquals("1.00E+36", format("1" + "0".repeat(36)));
        assertEquals("-1.23E+37", format("-12345" + "0".repeat(33)));
    }
}
