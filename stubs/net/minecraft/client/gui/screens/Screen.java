// Stand-in for the game (Minecraft 1.20.1), not its code: a screen of buttons, initialised with the window size.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {

    public final Component title;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T button) {
        buttons.add(button);
        return button;
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    /**
     * Always false here; the game's screen passes the scroll to the child widget under the
     * pointer.
     */
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        for (Button button : buttons) button.render(gfx, f_96547_);
    }

    public void m_280273_(GuiGraphics gfx) {
        // A flat fill, where the game's screen draws a gradient.
        gfx.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    /** Host: presses the button with this label. */
    public void press(String label) {
        buttons.stream().filter(b -> b.label.getString().equals(label)).findFirst().orElseThrow().press();
    }
}
