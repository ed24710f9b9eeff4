// Stand-in for the game (Minecraft 1.20.1), not its code: records each fill and text instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {

    public record Fill(int x1, int y1, int x2, int y2, int color) {
        @Override
        public String toString() {
            return "fill %d,%d to %d,%d #%08X".formatted(x1, y1, x2, y2, color);
        }
    }

    public record Text(String text, float x, float y, float z, int color) {
        @Override
        public String toString() {
            return "text \"%s\" at %.2f,%.2f,%.2f #%08X".formatted(text, x, y, z, color);
        }
    }

    public final List<Record> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    /**
     * Stores the corners as given, ignoring the pose stack, while the game's fill draws through
     * the current pose matrix.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Fill(x1, y1, x2, y2, color));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        Vector3f at = pose.m_85850_().m_252922_().transformPosition(x, y, 0, new Vector3f());
        drawn.add(new Text(text, at.x, at.y, at.z, color));
        return x + font.m_92895_(text);
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.text(), x, y, color, shadow);
    }
}
