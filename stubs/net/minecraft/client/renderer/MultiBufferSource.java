// Stand-in for the game (Minecraft 1.20.1), not its code: world-space text is queued here and drawn at endBatch.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

public interface MultiBufferSource {

    class BufferSource implements MultiBufferSource {
        public final List<GuiGraphics.Text> queued = new ArrayList<>();
        public final List<GuiGraphics.Text> drawn = new ArrayList<>();

        public void m_109911_() {
            drawn.addAll(queued);
            queued.clear();
        }
    }
}
