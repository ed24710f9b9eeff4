// Stand-in for the game (Minecraft 1.20.1), not its code: the attributes the mod sets.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {

    public static final Attribute f_22276_ = new Attribute(20.0);
    public static final Attribute f_22278_ = new Attribute(0.0);
    public static final Attribute f_22284_ = new Attribute(0.0);
}
