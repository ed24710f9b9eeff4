/*
 * Maps each damage category to a packed 0xRRGGBB colour; MELEE and OTHER both fall through to
 * white in the default branch.
 */
package eldano.studios.damage_profiling_suite;

public class DamageColors {

    public static int getColor(DamageType type) {
        return switch (type) {
            case FIRE -> 0xFF6600;
            case PROJECTILE -> 0x66AAFF;
            case MAGIC -> 0xAA66FF;
            case EXPLOSION -> 0xFF4444;
            case BEAM -> 0x55FFFF;
            default -> 0xFFFFFF;
        };
    }
}
