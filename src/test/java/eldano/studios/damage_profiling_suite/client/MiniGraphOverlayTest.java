/*
 * Writes a client config that puts the HUD in the bottom-right corner, opens a world and has two
 * attackers hit the dummy. It then reads rendered frames for the overlay's panels and texts, and
 * checks that key 297 hides the HUD and shows it again.
 */
package eldano.studios.damage_profiling_suite.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Mob;

class MiniGraphOverlayTest {

    private static final Minecraft MC = Minecraft.m_91087_();

    @BeforeAll
    static void openWorldWithTheHudBottomRight(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Written before openWorld so that BOTTOM_RIGHT is read in place of the TOP_LEFT default.
        Files.writeString(gameDir.resolve("config/damage_profiling_suite-client.toml"), "[HUD]\nhudCorner = \"BOTTOM_RIGHT\"\n");
        ClientLevel level = Main.openWorld(gameDir);
        Mob player = Main.spawn(level, "player", "Steve", 0, 64, 0);
        Mob zombie = Main.spawn(level, "zombie", "Zombie", 4, 64, 4);
        Mob dummy = Main.useSpawnEgg(level, 2, 64, 0);
        dummy.m_6469_(Main.source("player_attack", player, player), 30);
        dummy.m_6469_(Main.source("mob_attack", zombie, zombie), 12);
    }

    private static Set<String> texts(List<Record> frame) {
        return frame.stream().filter(d -> d instanceof GuiGraphics.Text).map(d -> ((GuiGraphics.Text) d).text())
                .collect(Collectors.toSet());
    }

    private static Set<List<Integer>> panels(List<Record> frame) {
        // A panel is recognized as a fill exactly 100 wide, reduced to its left edge, its top and
        // its height.
        return frame.stream().filter(d -> d instanceof GuiGraphics.Fill f && f.x2() - f.x1() == 100)
                .map(d -> (GuiGraphics.Fill) d).map(f -> List.of(f.x1(), f.y1(), f.y2() - f.y1()))
                .collect(Collectors.toSet());
    }

    @Test
    void aFrameDrawsAPanelPerAttackerInTheConfiguredCorner() {
        List<Record> frame = MC.renderFrame();
        // On the 427 by 240 window, 317 = 427 - 100 - 10. The lower panel spans y 180 to 230, 10
        // above the bottom, and the next sits 60 higher at 120: 50 tall plus a 10 gap.
        assertEquals(Set.of(List.of(317, 180, 50), List.of(317, 120, 50)), panels(frame));
        Set<String> texts = texts(frame);
        assertTrue(texts.containsAll(Set.of("Steve", "Zombie")), texts.toString());
        // texts is a set, so the two panels' DPS lines must differ to count as 2.
        assertEquals(2, texts.stream().filter(t -> t.startsWith("DPS: ")).count(), texts.toString());
    }

    @Test
    void f8HidesTheHudAndShowsItAgain() {
        // The hidden state lives on the shared client, so the second press restores it for
        // whichever test runs next.
        MC.pressKey(297);
        List<Record> hidden = MC.renderFrame();
        assertEquals(Set.of(), panels(hidden));
        assertTrue(texts(hidden).stream().noneMatch(t -> t.startsWith("DPS: ")));

        MC.pressKey(297);
        assertEquals(2, panels(MC.renderFrame()).size());
    }
}
