// Stand-in for the game (Minecraft 1.20.1), not its code: a font of 6-pixel glyphs that measures, wraps and queues text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {

    public enum DisplayMode { NORMAL }

    /**
     * Every character is 6 wide here, whereas the game adds up each glyph's own width.
     */
    public int m_92895_(String text) {
        return text.length() * 6;
    }

    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String line : text.getString().split("\n", -1)) {
            String current = null;
            // Breaks lines only at spaces, so a word wider than maxWidth stays whole; the game can
            // also break inside a word.
            for (String word : line.split(" ", -1)) {
                if (current == null) {
                    current = word;
                } else if (m_92895_(current + " " + word) > maxWidth) {
                    lines.add(new FormattedCharSequence(current));
                    current = word;
                } else {
                    current = current + " " + word;
                }
            }
            lines.add(new FormattedCharSequence(current));
        }
        return lines;
    }

    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                         MultiBufferSource buffer, DisplayMode mode, int background, int light) {
        Vector3f at = matrix.transformPosition(x, y, 0, new Vector3f());
        ((MultiBufferSource.BufferSource) buffer).queued.add(new GuiGraphics.Text(text, at.x, at.y, at.z, color));
        return (int) x + m_92895_(text);
    }
}
