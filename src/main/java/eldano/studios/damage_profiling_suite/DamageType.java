/*
 * The damage categories a hit is filed under; DamageColors maps each one to a colour.
 */
package eldano.studios.damage_profiling_suite;

public enum DamageType {
    MELEE,
    PROJECTILE,
    EXPLOSION,
    FIRE,
    MAGIC,
    BEAM,
    OTHER
}
