// Stand-in for the game (Minecraft 1.20.1), not its code: one line of text to draw.
package net.minecraft.util;

public record FormattedCharSequence(String text) {}
