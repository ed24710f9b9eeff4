/*
 * Builds the plain-text combat summary by filling a fixed multi-line template with one
 * DamageTracker's statistics. CombatReportScreen then wraps and scrolls the result.
 */
package eldano.studios.damage_profiling_suite;

import java.math.BigInteger;

public class DamageReport {

    public static String generate(String name, DamageTracker tracker) {

        BigInteger total = tracker.total();
        int hits = tracker.getRecords().size();

        BigInteger peak = tracker.peakHit();
        // The three DPS windows are measured back from the moment generate runs, so the figures
        // fall toward zero once hits stop.
        BigInteger dps1 = tracker.computeDps(1000);
        BigInteger dps5 = tracker.computeDps(5000);
        BigInteger dps10 = tracker.computeDps(10000);

        BigInteger avg = tracker.average();
        BigInteger med = tracker.median();

        // Zero stands in for "no hits" here, which gives an empty tracker a duration of 0.
        long first = tracker.firstHit() == null ? 0 : tracker.firstHit().timestamp();
        long last  = tracker.lastHit() == null ? 0 : tracker.lastHit().timestamp();

        // Duration is the whole number of seconds between the first and last hit, truncated. For
        // example, hits at 1000 ms and 3500 ms give (3500 - 1000) / 1000 = 2.
        long duration =
                (first == 0)
                        ? 0
                        : (last - first) / 1000;

        return """
                Combat Report for %s

                Total Damage: %s
                Total Hits:   %s
                Peak Hit:     %s

                DPS (1s):     %s
                DPS (5s):     %s
                DPS (10s):    %s

                Average Hit:  %s
                Median Hit:   %s

                Duration:     %s seconds
                """.formatted(
                name,
                total,
                hits,
                peak,
                dps1,
                dps5,
                dps10,
                avg,
                med,
                duration
        );
    }
}
