// Stand-in for the game (Minecraft 1.20.1), not its code: holds the shared buffer source.
package net.minecraft.client.renderer;

public class RenderBuffers {

    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public MultiBufferSource.BufferSource m_110104_() {
        return bufferSource;
    }
}
