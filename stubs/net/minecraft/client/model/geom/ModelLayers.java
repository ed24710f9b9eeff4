// Stand-in for the game (Minecraft 1.20.1), not its code: the model layer ids.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {

    /**
     * A plain id here, where the game's layer is a ModelLayerLocation with a layer name too.
     */
    public static final ResourceLocation f_171162_ = new ResourceLocation("minecraft", "player");
}
