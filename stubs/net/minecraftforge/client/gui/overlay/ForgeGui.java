// Stand-in for Forge 47, not its code: the in-game GUI that draws the overlays.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
