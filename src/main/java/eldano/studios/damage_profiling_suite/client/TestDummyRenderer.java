/*
 * Draws the test dummy entity as a humanoid model built from the ModelLayers.f_171162_ layer, with
 * a shadow radius of 0.5. Every dummy is given the same texture.
 */
package eldano.studios.damage_profiling_suite.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import eldano.studios.damage_profiling_suite.entity.TestDummyEntity;

public class TestDummyRenderer extends MobRenderer<TestDummyEntity, HumanoidModel<TestDummyEntity>> {

    /**
     * A single white texture from the minecraft namespace, shared by all dummies.
     */
    private static final ResourceLocation BLANK_TEXTURE =
            new ResourceLocation("minecraft", "textures/misc/white.png");

    public TestDummyRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(TestDummyEntity entity) {
        return BLANK_TEXTURE;
    }
}
