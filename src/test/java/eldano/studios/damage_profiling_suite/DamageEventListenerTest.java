/*
 * Makes hits on a spawned dummy in a shared world and checks what DamageEventListener records:
 * which tracker gets each hit, how the attacker is picked from a source, how hits are sorted into
 * DamageType values and how the amount is derived. The world and the three mobs are static and
 * shared by every test. The tracker map is emptied before each test, so each test sees only its
 * own hits. TrueSource and BigHitter give a source that names its attacker only by method, and an
 * attacker with its own damage figure.
 */
package eldano.studios.damage_profiling_suite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

class DamageEventListenerTest {

    private static ClientLevel level;
    private static Mob player;
    private static Mob zombie;
    private static Mob dummy;

    /** A source that names its attacker only through a getTrueSource method. */
    public static class TrueSource extends DamageSource {
        /**
         * The base class is given null for both entities, so only getTrueSource names this
         * attacker; the fourth case of the attacker test relies on that.
         */
        private final Entity trueSource;

        TrueSource(Entity trueSource) {
            super(Main.source("generic", null, null).m_269150_(), null, null);
            this.trueSource = trueSource;
        }

        public Entity getTrueSource() {
            return trueSource;
        }
    }

    /** An attacker whose hits carry their own damage figure. */
    public static class BigHitter extends Mob {
        public BigHitter(EntityType<? extends Mob> type, Level level) {
            super(type, level);
        }

        /**
         * This figure is far past the range of a long; the amount test expects it to replace the 3
         * passed to m_6469_.
         */
        public BigInteger getAttackDamageBigInt() {
            return new BigInteger("123456789012345678901234567890");
        }
    }

    @BeforeAll
    static void openWorld(@TempDir Path gameDir) throws Exception {
        // Opened once for the whole class, so hits from earlier tests stay in the world; only the
        // trackers are reset between tests.
        level = Main.openWorld(gameDir);
        player = Main.spawn(level, "player", "Steve", 0, 64, 0);
        zombie = Main.spawn(level, "zombie", "Zombie", 4, 64, 4);
        // The dummy stands at x 2, z 0, which the label position checks in the first test rely on.
        dummy = Main.useSpawnEgg(level, 2, 64, 0);
    }

    @BeforeEach
    void clearTrackers() {
        // The trackers are static state in DamageEventListener; without this, hits from other
        // tests would show up in the key lists and record lists below.
        DamageEventListener.getAllTrackers().clear();
    }

    private static DamageRecord lastHitBy(Entity attacker) {
        // Reads the newest record from the tracker keyed by the attacker's m_19879_ value.
        return DamageEventListener.getTracker(attacker.m_19879_()).lastHit();
    }

    private static <T extends Entity> T owned(EntityType.EntityFactory<T> factory, String type) {
        // Builds a bare entity of the named type in the shared level, without Main.spawn, so it
        // can be given an owner or act as an attacker.
        return EntityType.Builder.m_20704_(factory, MobCategory.MISC).m_20712_(type).create(level);
    }

    @Test
    void aHitIsRecordedForItsAttackerAndFloatsAboveTheHurtEntity() {
        // A 1500 hit from the player: 1500 has 4 digits, so the power is (4-1)/3 = 1, giving 1.500
        // cut to 1.50 with the suffix K, the label the frame search looks for.
        dummy.m_6469_(Main.source("player_attack", player, player), 1500);

        DamageTracker tracker = DamageEventListener.getTracker(player.m_19879_());
        assertEquals("Steve", tracker.getAttackerName());
        // The timestamp is copied from the record itself, so only the amount and the type are
        // really compared; a player_attack source is expected to be MELEE.
        assertEquals(new DamageRecord(tracker.lastHit().timestamp(), BigInteger.valueOf(1500), DamageType.MELEE),
                tracker.lastHit());
        assertEquals(player.m_19879_(), DamageEventListener.getLastAttackerId());

        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics.Text label = mc.renderFrame().stream()
                .filter(d -> d instanceof GuiGraphics.Text t && t.text().equals("1.50K"))
                .map(GuiGraphics.Text.class::cast).findFirst().orElseThrow();
        // The label sits over the dummy at x 2 and z 0, within these tolerances, and higher than
        // 64 plus the dummy's m_20206_ value.
        assertEquals(2, label.x(), 0.6);
        assertEquals(0, label.z(), 0.2);
        assertTrue(label.y() > 64 + dummy.m_20206_(), "label above the head: " + label);
        List<Record> last = null;
        // Draws frames 2 to 30; only the last one is checked, so the label has to be gone by the
        // thirtieth frame.
        for (int frame = 2; frame <= 30; frame++) last = mc.renderFrame();
        assertFalse(last.stream().anyMatch(d -> d instanceof GuiGraphics.Text t && t.text().equals("1.50K")));
    }

    @Test
    void theAttackerIsResolvedInOrderAndHitsWithoutOneAreDropped() {
        // The arrow is owned by the zombie, but the source also names the player; only the player
        // gets a tracker, so the player named on the source wins over the arrow's owner.
        Projectile arrow = owned(Projectile::new, "arrow");
        arrow.setOwner(zombie);
        dummy.m_6469_(Main.source("arrow", arrow, player), 1);
        assertEquals(List.of(player.m_19879_()), List.copyOf(DamageEventListener.getAllTrackers().keySet()));

        // With no entity on the source besides the arrow, the hit falls back to the arrow's owner,
        // the zombie.
        dummy.m_6469_(Main.source("arrow", arrow, null), 2);
        assertEquals(BigInteger.TWO, lastHitBy(zombie).amount());

        AreaEffectCloud cloud = owned(AreaEffectCloud::new, "area_effect_cloud");
        cloud.setOwner(player);
        dummy.m_6469_(Main.source("magic", cloud, null), 3);
        assertEquals(BigInteger.valueOf(3), lastHitBy(player).amount());

        // Cleared mid-test, so the final key check sees only the hits that follow.
        DamageEventListener.getAllTrackers().clear();
        dummy.m_6469_(new TrueSource(zombie), 4);
        assertEquals(BigInteger.valueOf(4), lastHitBy(zombie).amount());

        // Neither of these two hits has an attacker: the lava source has no entities, and this
        // TrueSource names null. Both are dropped, which leaves the zombie as the only key.
        dummy.m_6469_(Main.source("lava", null, null, DamageTypeTags.f_268745_), 5);
        dummy.m_6469_(new TrueSource(null), 6);
        assertEquals(List.of(zombie.m_19879_()), List.copyOf(DamageEventListener.getAllTrackers().keySet()));
    }

    @Test
    void hitsAreClassifiedByTagsInOrderThenByTheTypeId() {
        // Taken together, the first three hits fix the tag order: the tag f_268415_ beats
        // f_268745_, giving EXPLOSION; f_268745_ beats f_268524_, giving FIRE; and f_268524_ alone
        // gives PROJECTILE.
        dummy.m_6469_(Main.source("explosion", player, player, DamageTypeTags.f_268745_, DamageTypeTags.f_268415_), 1);
        dummy.m_6469_(Main.source("fireball", player, player, DamageTypeTags.f_268524_, DamageTypeTags.f_268745_), 1);
        dummy.m_6469_(Main.source("trident", player, player, DamageTypeTags.f_268524_), 1);
        // These sources have no tags, so the type id decides: wither_skull_magic and dragon_breath
        // become MAGIC, mod_laser and guardian_beam become BEAM, and mob_attack becomes MELEE.
        dummy.m_6469_(Main.source("wither_skull_magic", player, player), 1);
        dummy.m_6469_(Main.source("dragon_breath", player, player), 1);
        dummy.m_6469_(Main.source("mod_laser", player, player), 1);
        dummy.m_6469_(Main.source("guardian_beam", player, player), 1);
        dummy.m_6469_(Main.source("mob_attack", player, player), 1);

        List<DamageType> types = DamageEventListener.getTracker(player.m_19879_()).getRecords().stream()
                .map(DamageRecord::type).toList();
        assertEquals(List.of(DamageType.EXPLOSION, DamageType.FIRE, DamageType.PROJECTILE, DamageType.MAGIC,
                DamageType.MAGIC, DamageType.BEAM, DamageType.BEAM, DamageType.MELEE), types);
    }

    @Test
    void theAmountIsCutToAWholeNumberOrTakenFromTheAttacker() {
        // 7.9 becomes 7 and 0.5 becomes 0, so the float is cut toward zero rather than rounded,
        // and a zero hit is still recorded.
        dummy.m_6469_(Main.source("player_attack", player, player), 7.9f);
        dummy.m_6469_(Main.source("player_attack", player, player), 0.5f);
        assertEquals(List.of(BigInteger.valueOf(7), BigInteger.ZERO),
                DamageEventListener.getTracker(player.m_19879_()).getRecords().stream().map(DamageRecord::amount).toList());

        BigHitter hitter = owned(BigHitter::new, "big_hitter");
        dummy.m_6469_(Main.source("mob_attack", hitter, hitter), 3);
        assertEquals(new BigInteger("123456789012345678901234567890"), lastHitBy(hitter).amount());
        // The recorded name is big_hitter, the string given to the builder in owned.
        assertEquals("big_hitter", DamageEventListener.getTracker(hitter.m_19879_()).getAttackerName());
    }
}
