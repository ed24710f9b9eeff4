// Stand-in for the game (Minecraft 1.20.1), not its code: a labelled button that runs its OnPress when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {

    public final Component label;
    private final OnPress onPress;
    private final int x, y, width, height;

    private Button(Component label, OnPress onPress, int x, int y, int width, int height) {
        this.label = label;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Builder m_253074_(Component label, OnPress onPress) {
        return new Builder(label, onPress);
    }

    public void press() {
        onPress.onPress(this);
    }

    public void render(GuiGraphics gfx, Font font) {
        // Draws a flat fixed colour under the centred label; the game's button draws a texture
        // that changes when hovered or inactive.
        gfx.m_280509_(x, y, x + width, y + height, 0xFF404040);
        String text = label.getString();
        gfx.m_280056_(font, text, x + (width - font.m_92895_(text)) / 2, y + (height - 8) / 2, 0xFFFFFF, false);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component label;
        private final OnPress onPress;
        private int x, y, width, height;

        private Builder(Component label, OnPress onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(label, onPress, x, y, width, height);
        }
    }
}
