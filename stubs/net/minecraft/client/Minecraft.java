// Stand-in for the game (Minecraft 1.20.1), not its code: the client, with the host's key presses and frames.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();
    public ClientLevel f_91073_;
    public Screen screen;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();

    /**
     * Fixed at 427 by 240, whereas the game's window reports the real gui-scaled size.
     */
    private final Window window = new Window(427, 240);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Window m_91268_() {
        return window;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    /**
     * Unlike the game, which first calls removed on the screen being replaced, this stub only
     * stores the new screen and initializes it.
     */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.m_85445_(), window.m_85446_());
    }

    /** Host: a key goes down, clicking the key mappings bound to it. */
    public void pressKey(int key) {
        for (KeyMapping mapping : keyMappings) {
            if (mapping.key == key) mapping.clicks++;
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }

    /** Host: draws one frame, the overlays in registration order and then the open screen. */
    public List<Record> renderFrame() {
        GuiGraphics gfx = new GuiGraphics();
        MultiBufferSource.BufferSource buffer = renderBuffers.m_110104_();
        buffer.drawn.clear();
        for (IGuiOverlay overlay : overlays.values()) {
            overlay.render(new ForgeGui(), gfx, 0, window.m_85445_(), window.m_85446_());
        }
        if (screen != null) screen.m_88315_(gfx, 0, 0, 0);
        List<Record> drawn = new ArrayList<>(gfx.drawn);
        drawn.addAll(buffer.drawn);
        return drawn;
    }
}
