/*
 * Draws one floating damage number over an entity. The constructor formats the amount once with
 * KyoHudNumberFormatter and picks a random sideways drift. Each render call advances age by one
 * and draws the text above the entity, rising, drifting and fading as it goes. Render returns
 * false once the entity check fails or the 30-step life runs out, which tells the caller to drop
 * the instance.
 */
package eldano.studios.damage_profiling_suite.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.math.BigInteger;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

import eldano.studios.damage_profiling_suite.KyoHudNumberFormatter;

public class FloatingDamage {

    private static final Random RAND = new Random();

    private final Entity entity;
    private final String text;

    private final float driftX;
    private final float driftZ;

    /**
     * Life is counted in render calls, not ticks, because age rises on every call. The text is
     * drawn for ages 1 to 29 only.
     */
    private int life = 30;
    private int age = 0;

    public FloatingDamage(Entity entity, BigInteger amount) {
        this.entity = entity;
        this.text = KyoHudNumberFormatter.format(amount);

        // Each drift component lies in [-0.125, 0.125). It is applied in proportion to t, so the
        // full offset is reached only near the end of life.
        this.driftX = (RAND.nextFloat() - 0.5f) * 0.25f;
        this.driftZ = (RAND.nextFloat() - 0.5f) * 0.25f;
    }

    public boolean render(Font font, MultiBufferSource buffer, float partialTicks) {
        // This returns before age advances when the entity is null or m_213877_ returns true.
        if (entity == null || entity.m_213877_()) return false;

        age++;
        if (age >= life) return false;

        Minecraft mc = Minecraft.m_91087_();
        PoseStack pose = new PoseStack();

        double camX = mc.m_91290_().f_114358_.m_90583_().f_82479_;
        double camY = mc.m_91290_().f_114358_.m_90583_().f_82480_;
        double camZ = mc.m_91290_().f_114358_.m_90583_().f_82481_;

        double x = entity.m_20185_() - camX;
        // y adds the m_20206_ value plus 0.5, so the number starts that far above the m_20186_
        // value.
        double y = entity.m_20186_() + entity.m_20206_() + 0.5 - camY;
        double z = entity.m_20189_() - camZ;

        // Example: at age 15, t is 0.5 and easeOutQuad gives 0.75. The text has then risen 0.75,
        // and alpha is (1 - 0.75) * 255 = 63.
        float t = (float) age / life;

        float rise = easeOutQuad(t) * 1.0f;

        float dx = driftX * t;
        float dz = driftZ * t;

        pose.m_85836_();
        pose.m_85837_(x + dx, y + rise, z + dz);
        pose.m_252781_(mc.m_91290_().m_253208_());

        float scale = 0.025f;
        // This passes -scale, -scale, scale, so the first two axes are negated at a size of 0.025.
        pose.m_85841_(-scale, -scale, scale);

        float alphaF = 1.0f - easeOutQuad(t);
        int alpha = (int) (alphaF * 255);

        int color = (alpha << 24) | 0xFF4444;

        // The x argument of minus half the measured width centres the text on the anchor.
        font.m_271703_(
                text,
                -font.m_92895_(text) / 2f,
                0,
                color,
                false,
                pose.m_85850_().m_252922_(),
                buffer,
                Font.DisplayMode.NORMAL,
                0,
                0xF000F0
        );

        pose.m_85849_();
        return true;
    }

    private static float easeOutQuad(float t) {
        return 1 - (1 - t) * (1 - t);
    }
}
