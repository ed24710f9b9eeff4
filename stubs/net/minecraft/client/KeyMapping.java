// Stand-in for the game (Minecraft 1.20.1), not its code: a named key binding that counts its clicks.
package net.minecraft.client;

public class KeyMapping {

    public final String name;
    final int key;
    int clicks;

    /**
     * The category is ignored, unlike in the game.
     */
    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
