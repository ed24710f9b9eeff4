/*
 * Drives the combat report through key and button presses in a fixed order. The first test makes
 * the hits and walks the summary, Hits and Types views. The second test reuses those hits to step
 * between attackers and to pin one. The world and the Minecraft instance are shared and the
 * trackers are never cleared, so the order annotation is required.
 */
package eldano.studios.damage_profiling_suite.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Mob;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CombatReportScreenTest {

    private static final Minecraft MC = Minecraft.m_91087_();
    private static Mob player;
    private static Mob zombie;
    private static Mob dummy;

    @BeforeAll
    static void openWorld(@TempDir Path gameDir) throws Exception {
        ClientLevel level = Main.openWorld(gameDir);
        player = Main.spawn(level, "player", "Steve", 0, 64, 0);
        zombie = Main.spawn(level, "zombie", "Zombie", 4, 64, 4);
        dummy = Main.useSpawnEgg(level, 2, 64, 0);
        // The HUD draws attacker names too; only the report's text is read here.
        MiniGraphOverlay.enabled = false;
    }

    /** The report's text lines, top to bottom, without the buttons' labels. */
    private static List<String> reportLines() {
        // Keeps only texts with x at least 20 and y from 48 up to, but not including, 200, which
        // is where the report's lines fall; this leaves out the buttons' labels.
        return MC.renderFrame().stream()
                .filter(d -> d instanceof GuiGraphics.Text t && t.x() >= 20 && t.y() >= 48 && t.y() < 200)
                .map(d -> ((GuiGraphics.Text) d).text()).toList();
    }

    @Test
    @Order(1)
    void f7OpensTheReportOnTheLastAttackerWithItsTabs() {
        // Pressed before any hit, key 296 opens no screen.
        MC.pressKey(296);
        assertNull(MC.screen, "nothing to report before any hit");

        dummy.m_6469_(Main.source("mob_attack", zombie, zombie), 5);
        // The zombie hits first and the player hits last, so the report opens on Steve. His total
        // is 30 + 10 = 40 over 2 hits.
        dummy.m_6469_(Main.source("player_attack", player, player), 30);
        dummy.m_6469_(Main.source("in_fire", player, player, DamageTypeTags.f_268745_), 10);
        MC.pressKey(296);
        assertInstanceOf(CombatReportScreen.class, MC.screen);

        List<String> summary = reportLines();
        assertEquals("Steve", summary.get(0));
        assertTrue(summary.containsAll(List.of("Total Damage: 40", "Total Hits:   2", "Peak Hit:     30")), summary.toString());

        MC.screen.press("Hits");
        // Hits are listed newest first and numbered by the player's own order: #1 is the 10 FIRE
        // hit and #0 is the 30 MELEE hit.
        assertEquals(List.of("Steve", "#1  10  [FIRE]", "#0  30  [MELEE]"), reportLines());
        // m_6050_ with -1 moves the list by one row, so only #0 stays under the name.
        MC.screen.m_6050_(0, 0, -1);
        assertEquals(List.of("Steve", "#0  30  [MELEE]"), reportLines());

        MC.screen.press("Types");
        // These are shares of the player's 40: 30 is 75.0% and 10 is 25.0%, laid out in
        // fixed-width columns.
        assertTrue(reportLines().containsAll(List.of("MELEE      1      30             75.0%",
                "FIRE       1      10             25.0%")), reportLines().toString());

        MC.screen.press("Close");
        assertNull(MC.screen);
    }

    @Test
    @Order(2)
    void theArrowsShowTheOtherAttackerAndAPinHoldsOnReopening() {
        // Depends on the first test's hits: the report reopens on Steve, the last attacker, and >
        // steps to Zombie.
        MC.pressKey(296);
        assertEquals("Steve", reportLines().get(0));
        MC.screen.press(">");
        assertEquals("Zombie", reportLines().get(0));
        MC.screen.press("Pin");
        MC.screen.press("Close");

        // The pin outlasts closing the screen: reopening shows Zombie marked [PINNED] instead of
        // the last attacker, and > still steps to Steve.
        MC.pressKey(296);
        assertEquals("Zombie [PINNED]", reportLines().get(0));
        MC.screen.press(">");
        assertEquals("Steve", reportLines().get(0));
    }
}
