/*
 * Records each living-entity hurt event against the entity held responsible for it. onDamage
 * resolves an attacker, then fetches or creates that attacker's DamageTracker in a static map
 * keyed by id. It reads a BigInteger amount and a category, appends them, and passes the amount on
 * to the floating-number and mini-graph client code. The map and lastAttackerId are static state
 * that the report screen and the key handler read through the accessors at the bottom. An event
 * with no resolvable attacker is dropped before any state changes.
 */
package eldano.studios.damage_profiling_suite;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import eldano.studios.damage_profiling_suite.client.DamageNumberManager;
import eldano.studios.damage_profiling_suite.client.MiniGraphOverlay;

@Mod.EventBusSubscriber(modid = "damage_profiling_suite")
public class DamageEventListener {

    // Per-entity damage trackers
    private static final Map<Integer, DamageTracker> TRACKERS = new HashMap<>();

    /**
     * Id of the attacker behind the most recent recorded hit. It stays -1 until the first hit, and
     * the key handler checks for that value before opening a report.
     */
    private static int lastAttackerId = -1;

    @SubscribeEvent
    public static void onDamage(LivingHurtEvent event) {
        DamageSource source = event.getSource();

        Entity attacker = resolveAttacker(source);
        // Damage that no resolution step can pin on an entity is ignored, so no tracker is created
        // for it.
        if (attacker == null) return;

        int attackerId = attacker.m_19879_();

        // putIfAbsent followed by get guarantees a tracker exists, so repeat hits by the same
        // attacker build up in one tracker.
        TRACKERS.putIfAbsent(attackerId, new DamageTracker());
        DamageTracker tracker = TRACKERS.get(attackerId);

        // Store attacker name
        tracker.setAttackerName(attacker.m_7755_().getString());

        // Notify mini-graph overlay
        MiniGraphOverlay.notifyHit(attackerId);

        // Extract BigInteger damage
        BigInteger dmg = extractDamage(attacker, event.getAmount());

        // Classify damage type
        DamageType type = classify(source);

        // The tracker stamps the record with the current wall-clock time, and the DPS windows
        // depend on that stamp.
        tracker.add(dmg, type);

        // Float the recorded amount above the hurt entity
        DamageNumberManager.addDamage(event.getEntity(), dmg);

        lastAttackerId = attackerId;

        // Screen shake on large hits
        if (dmg.compareTo(BigInteger.valueOf(500_000)) > 0) {
            // Strength is the amount divided by 500,000, capped at 1. For example, 750,000 gives
            // 1.5, which is clamped to 1.0.
            float strength = Math.min(1.0f, (float)(dmg.doubleValue() / 500_000.0));
            MiniGraphOverlay.triggerShake(attackerId, strength);
        }
    }

    /* ---------------------------------------------------------
     * Attacker resolution
     * --------------------------------------------------------- */
    private static Entity resolveAttacker(DamageSource src) {
        // Vanilla path
        Entity direct = src.m_7639_();
        // Resolution order is the source's own entity first, then the owner of a projectile, then
        // the owner of an effect cloud, then a reflective getTrueSource, and otherwise null.
        if (direct != null) return direct;

        if (src.m_7640_() instanceof Projectile proj) {
            Entity owner = proj.m_19749_();
            if (owner != null) return owner;
        }

        if (src.m_7640_() instanceof AreaEffectCloud cloud) {
            Entity owner = cloud.m_19749_();
            if (owner != null) return owner;
        }

        // Fallback: look up a getTrueSource method by reflection
        try {
            // getMethod only finds public methods. Any failure while looking up or invoking is
            // swallowed, and the method then returns null.
            Method m = src.getClass().getMethod("getTrueSource");
            Object o = m.invoke(src);
            // A return value that is not an Entity is treated the same as having no attacker.
            return o instanceof Entity ent ? ent : null;
        } catch (Exception ignored) {}

        return null;
    }

    /* ---------------------------------------------------------
     * Damage extraction (BigInt support)
     * --------------------------------------------------------- */
    private static BigInteger extractDamage(Entity attacker, float fallback) {
        try {
            // An attacker with a public getAttackDamageBigInt supplies the amount directly. A
            // missing method, a failed call or a non-BigInteger result falls back to the event
            // amount, because the cast sits inside the try.
            Method m = attacker.getClass().getMethod("getAttackDamageBigInt");
            return (BigInteger) m.invoke(attacker);
        } catch (Exception ignored) {}

        // The cast to long drops the fraction, so 12.9 is recorded as 12 and any hit below 1.0 is
        // recorded as 0.
        return BigInteger.valueOf((long) fallback);
    }

    /* ---------------------------------------------------------
     * Damage classification
     * --------------------------------------------------------- */
    private static DamageType classify(DamageSource src) {
        // The tag checks run in this order, so a source that carries several tags gets the first
        // match. Only after all three fail is the damage type's key path searched for substrings.
        if (src.m_269533_(DamageTypeTags.f_268415_)) return DamageType.EXPLOSION;
        if (src.m_269533_(DamageTypeTags.f_268745_)) return DamageType.FIRE;
        if (src.m_269533_(DamageTypeTags.f_268524_)) return DamageType.PROJECTILE;

        ResourceKey<net.minecraft.world.damagesource.DamageType> typeKey = src.m_269150_().m_203543_().orElse(null);
        if (typeKey != null) {
            String path = typeKey.m_135782_().m_135815_();
            // Matching is by substring, so any path containing magic, such as arcane_magic_bolt,
            // counts as MAGIC. The magic group is tested before beam and laser.
            if (path.contains("magic") ||
                    path.contains("wither") ||
                    path.contains("dragon_breath") ||
                    path.contains("indirect_magic")) {
                return DamageType.MAGIC;
            }
            if (path.contains("beam") || path.contains("laser")) {
                return DamageType.BEAM;
            }
        }

        // Anything with no matching tag and no matching path, including a source with no key, is
        // counted as MELEE.
        return DamageType.MELEE;
    }

    /* ---------------------------------------------------------
     * Public accessors
     * --------------------------------------------------------- */
    public static DamageTracker getTracker(int entityId) {
        return TRACKERS.get(entityId);
    }

    public static Map<Integer, DamageTracker> getAllTrackers() {
        // Returns the live map rather than a copy, so callers see new trackers as hits arrive.
        return TRACKERS;
    }

    public static int getLastAttackerId() {
        return lastAttackerId;
    }
}
