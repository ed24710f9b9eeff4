/*
 * Tests DamageTracker's figures on records built by hand. trackerWith reaches the private records
 * list by reflection and fills it with hits stamped at fixed ages, so the statistics and the DPS
 * can be checked against known times instead of real delays.
 */
package eldano.studios.damage_profiling_suite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DamageTrackerTest {

    /** A tracker holding hits stamped the given milliseconds ago, oldest first. */
    @SuppressWarnings("unchecked")
    private static DamageTracker trackerWith(Object... agoAmountType) throws ReflectiveOperationException {
        DamageTracker tracker = new DamageTracker();
        // Relies on a private field named records that holds a mutable list; renaming the field
        // breaks every test in this class.
        Field field = DamageTracker.class.getDeclaredField("records");
        field.setAccessible(true);
        List<DamageRecord> records = (List<DamageRecord>) field.get(tracker);
        long now = System.currentTimeMillis();
        for (int i = 0; i < agoAmountType.length; i += 3) {
            // Each triple is an age in milliseconds, an amount and a type. Since the timestamp is
            // now minus the age, pass the oldest hit first.
            records.add(new DamageRecord(now - (int) agoAmountType[i], BigInteger.valueOf((int) agoAmountType[i + 1]),
                    (DamageType) agoAmountType[i + 2]));
        }
        return tracker;
    }

    @Test
    void figuresOverTheHits() throws ReflectiveOperationException {
        DamageTracker tracker = trackerWith(
                8000, 4, DamageType.FIRE,
                3000, 10, DamageType.MELEE,
                1500, 7, DamageType.FIRE,
                400, 40, DamageType.MAGIC);
        // 4 + 10 + 7 + 40 = 61, and the peak is 40. 61 / 4 = 15.25 is expected as 15, so the
        // average is cut toward zero.
        assertEquals(BigInteger.valueOf(61), tracker.total());
        assertEquals(BigInteger.valueOf(40), tracker.peakHit());
        assertEquals(BigInteger.valueOf(15), tracker.average());
        // Sorted, the amounts are 4, 7, 10, 40; the middle pair averages 8.5, which is cut to 8.
        assertEquals(BigInteger.valueOf(8), tracker.median());
        tracker.add(BigInteger.valueOf(5), DamageType.FIRE);
        // After adding 5, the sorted list 4, 5, 7, 10, 40 has 7 in the middle.
        assertEquals(BigInteger.valueOf(7), tracker.median());
        assertEquals(Map.of(DamageType.FIRE, BigInteger.valueOf(16), DamageType.MELEE, BigInteger.TEN,
                DamageType.MAGIC, BigInteger.valueOf(40)), tracker.perTypeTotals());
        // Types come out in the order they were first seen. FIRE's hits are 4, 7 and 5, so it
        // totals 16 over 3 hits.
        assertEquals(List.of(DamageType.FIRE, DamageType.MELEE, DamageType.MAGIC), List.copyOf(tracker.perTypeHits().keySet()));
        assertEquals(List.of(3, 1, 1), List.copyOf(tracker.perTypeHits().values()));

        DamageTracker empty = new DamageTracker();
        // With no records, all three figures are zero rather than an error.
        assertEquals(List.of(BigInteger.ZERO, BigInteger.ZERO, BigInteger.ZERO),
                List.of(empty.peakHit(), empty.average(), empty.median()));
    }

    @Test
    void dpsCountsTheHitsInTheWindowOverTheirSpan() throws ReflectiveOperationException {
        DamageTracker tracker = trackerWith(3000, 90, DamageType.MELEE, 500, 50, DamageType.MELEE);
        // A 1000 ms window keeps only the 50 from 500 ms ago, and 50 over 0.5 s is 100. A 5000 ms
        // window keeps both hits, and 140 over the 3 s since the oldest is about 46. The
        // tolerances absorb the time the test itself takes.
        assertEquals(100, tracker.computeDps(1000).intValue(), 2);
        assertEquals(46, tracker.computeDps(5000).intValue(), 1);
    }

    @Test
    void theSummaryHoldsTheFigures() throws ReflectiveOperationException {
        // Hits of 3 and 6 at 2.5 s and 1 s ago give: total 9, peak 6, average 4.5 cut to 4, median
        // 4 the same way, DPS 9 / 2.5 = 3.6 shown as 3, and a duration of 1.5 s between the hits
        // shown as 1 second.
        String report = DamageReport.generate("Steve", trackerWith(2500, 3, DamageType.FIRE, 1000, 6, DamageType.MELEE));
        for (String line : List.of("Combat Report for Steve", "Total Damage: 9", "Total Hits:   2", "Peak Hit:     6",
                "DPS (10s):    3", "Average Hit:  4", "Median Hit:   4", "Duration:     1 seconds")) {
            assertTrue(report.contains(line + "\n"), line + " in\n" + report);
        }
    }
}
