/*
 * Checks on one fresh world that a hit on the dummy is recorded for its attacker while the values
 * from m_21223_ and m_21233_ stay equal. It also checks that m_142687_ with KILLED leaves the
 * dummy in the level, and that a tick after m_20334_ leaves it where it was placed.
 */
package eldano.studios.damage_profiling_suite.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

import eldano.studios.damage_profiling_suite.DamageEventListener;

class TestDummyEntityTest {

    @Test
    void hitsOnTheDummyAreRecordedWhileItStands(@TempDir Path gameDir) throws Exception {
        ClientLevel level = Main.openWorld(gameDir);
        Mob player = Main.spawn(level, "player", "Steve", 0, 64, 0);
        Mob dummy = Main.useSpawnEgg(level, 2, 64, 0);

        // m_6469_ still returns true for this hit, even though the two values compared below stay
        // equal.
        assertTrue(dummy.m_6469_(Main.source("player_attack", player, player), 40));
        assertEquals(BigInteger.valueOf(40), DamageEventListener.getTracker(player.m_19879_()).total());
        assertEquals(dummy.m_21233_(), dummy.m_21223_());

        dummy.m_142687_(Entity.RemovalReason.KILLED);
        assertSame(dummy, level.m_6815_(dummy.m_19879_()));

        // The dummy is given (1, 0.5, 1) and ticked once with m_8119_, yet it must still be at its
        // spawn point 2, 64, 0.
        dummy.m_20334_(1, 0.5, 1);
        dummy.m_8119_();
        assertEquals(2, dummy.m_20185_());
        assertEquals(64, dummy.m_20186_());
        assertEquals(0, dummy.m_20189_());
    }
}
