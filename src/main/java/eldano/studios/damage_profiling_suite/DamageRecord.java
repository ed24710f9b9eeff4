/*
 * One recorded hit: a millisecond timestamp, the amount and the category.
 */
package eldano.studios.damage_profiling_suite;

import java.math.BigInteger;

public record DamageRecord(long timestamp, BigInteger amount, DamageType type) {}
