/*
 * Holds one attacker's hits in arrival order and derives statistics from them on demand. add
 * stamps each record with System.currentTimeMillis, so the list is also in time order, and
 * firstHit, lastHit and computeDps rely on that. Every statistic recomputes from the full list on
 * each call, and nothing is cached.
 */
package eldano.studios.damage_profiling_suite;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DamageTracker {

    private final List<DamageRecord> records = new ArrayList<>();
    private String attackerName = "Unknown";

    public void add(BigInteger amount, DamageType type) {
        records.add(new DamageRecord(System.currentTimeMillis(), amount, type));
    }

    public List<DamageRecord> getRecords() {
        // Returns a read-only view over the live list, so callers see later additions but cannot
        // modify the list.
        return Collections.unmodifiableList(records);
    }

    public void setAttackerName(String name) {
        this.attackerName = name != null ? name : "Unknown";
    }

    public String getAttackerName() {
        return attackerName;
    }

    /* ---------------------------------------------------------
     * Basic stats
     * --------------------------------------------------------- */

    public BigInteger total() {
        BigInteger sum = BigInteger.ZERO;
        for (var r : records) sum = sum.add(r.amount());
        return sum;
    }

    public BigInteger peakHit() {
        // Starting from zero means an empty tracker reports 0, and a negative amount can never
        // become the peak.
        BigInteger peak = BigInteger.ZERO;
        for (var r : records) {
            if (r.amount().compareTo(peak) > 0) peak = r.amount();
        }
        return peak;
    }

    public DamageRecord firstHit() {
        return records.isEmpty() ? null : records.get(0);
    }

    public DamageRecord lastHit() {
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    public BigInteger average() {
        if (records.isEmpty()) return BigInteger.ZERO;
        // Integer division truncates, so hits of 3 and 4 average to 3.
        return total().divide(BigInteger.valueOf(records.size()));
    }

    public BigInteger median() {
        if (records.isEmpty()) return BigInteger.ZERO;
        List<BigInteger> list = new ArrayList<>();
        for (var r : records) list.add(r.amount());
        list.sort(BigInteger::compareTo);
        int mid = list.size() / 2;
        // With an even count, the two middle values are averaged and truncated. For example, [2,
        // 5, 9, 10] gives (5 + 9) / 2 = 7.
        if (list.size() % 2 == 0)
            return list.get(mid - 1).add(list.get(mid)).divide(BigInteger.TWO);
        return list.get(mid);
    }

    /* ---------------------------------------------------------
     * DPS (windowed)
     * --------------------------------------------------------- */

    public BigInteger computeDps(long windowMs) {
        long now = System.currentTimeMillis();
        BigInteger total = BigInteger.ZERO;
        long earliest = now;

        // Walks from newest to oldest and stops at the first record older than the window, which
        // relies on the list being in time order. earliest ends as the oldest timestamp included.
        for (int i = records.size() - 1; i >= 0; i--) {
            var r = records.get(i);
            if (now - r.timestamp() > windowMs) break;
            total = total.add(r.amount());
            earliest = r.timestamp();
        }

        // The total is divided by the span actually covered, not by windowMs, with a floor of 1
        // ms. For example, 600 damage from 300 ms ago until now gives 600 * 1000 / 300 = 2000.
        // With no records in the window the result is 0.
        long span = Math.max(1, now - earliest);
        return total.multiply(BigInteger.valueOf(1000))
                .divide(BigInteger.valueOf(span));
    }

    /* ---------------------------------------------------------
     * Per-type stats
     * --------------------------------------------------------- */

    public Map<DamageType, BigInteger> perTypeTotals() {
        // LinkedHashMap keeps categories in the order each first appeared, and that order sets the
        // bar and row order on the Types tab.
        Map<DamageType, BigInteger> map = new LinkedHashMap<>();
        for (var r : records) {
            map.put(r.type(),
                    map.getOrDefault(r.type(), BigInteger.ZERO).add(r.amount()));
        }
        return map;
    }

    public Map<DamageType, Integer> perTypeHits() {
        Map<DamageType, Integer> map = new LinkedHashMap<>();
        for (var r : records) {
            map.put(r.type(),
                    map.getOrDefault(r.type(), 0) + 1);
        }
        return map;
    }
}
