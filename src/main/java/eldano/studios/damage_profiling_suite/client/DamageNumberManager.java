/*
 * Keeps a static list of floating damage labels, one added for each recorded hit, and draws them
 * all on each render call. Any label whose own render call returns false is dropped from the list.
 */
package eldano.studios.damage_profiling_suite.client;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public class DamageNumberManager {

    private static final List<FloatingDamage> NUMBERS = new ArrayList<>();

    public static void addDamage(Entity entity, BigInteger amount) {
        NUMBERS.add(new FloatingDamage(entity, amount));
    }

    public static void render(MultiBufferSource.BufferSource buffer, float partialTicks) {
        Minecraft mc = Minecraft.m_91087_();
        Font font = mc.f_91062_;

        Iterator<FloatingDamage> it = NUMBERS.iterator();
        while (it.hasNext()) {
            FloatingDamage dmg = it.next();
            // A false return from render removes the label, and removal goes through the iterator
            // so the loop can carry on safely while the list shrinks.
            if (!dmg.render(font, buffer, partialTicks)) {
                it.remove();
            }
        }
    }
}
