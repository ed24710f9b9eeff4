// Stand-in for the game (Minecraft 1.20.1), not its code: the example. It plays the host's part for
// one short session with the mod and prints what each step drew.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {

    /** Loads the mod with its files under the game folder, and opens an empty world. */
    public static ClientLevel openWorld(Path gameDir) throws Exception {
        ModLoader.load(gameDir);
        return Minecraft.m_91087_().f_91073_ = new ClientLevel();
    }

    public static Mob spawn(Level level, String type, String name, double x, double y, double z) {
        Mob mob = EntityType.Builder.m_20704_(Mob::new, MobCategory.MISC).m_20712_(type).create(level);
        mob.m_6593_(Component.m_237113_(name));
        mob.m_6034_(x, y, z);
        level.addFreshEntity(mob);
        return mob;
    }

    public static Mob useSpawnEgg(Level level, double x, double y, double z) {
        ResourceLocation egg = new ResourceLocation("damage_profiling_suite", "test_dummy_spawn_egg");
        return ((ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(egg)).useOn(level, x, y, z);
    }

    @SafeVarargs
    public static DamageSource source(String type, Entity direct, Entity causing, TagKey<DamageType>... tags) {
        ResourceKey<DamageType> key = new ResourceKey<>(new ResourceLocation("minecraft", type));
        return new DamageSource(new Holder<>(key, new DamageType(Set.of(tags))), direct, causing);
    }

    /**
     * The game's main parses launch options and runs the client until it quits; this one drives
     * one fixed session and then returns.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = openWorld(Path.of(args.length > 0 ? args[0] : "run"));
        Mob player = spawn(level, "player", "Steve", 0, 64, 0);
        Mob zombie = spawn(level, "zombie", "Zombie", 4, 64, 4);
        Mob dummy = useSpawnEgg(level, 2, 64, 0);
        System.out.println("Spawn egg placed: " + dummy.m_7755_().getString() + " with " + dummy.m_21223_() + " health");

        Projectile arrow = EntityType.Builder.m_20704_(Projectile::new, MobCategory.MISC).m_20712_("arrow").create(level);
        arrow.setOwner(player);
        hit(dummy, "melee by the player", source("player_attack", player, player), 7.9f);
        hit(dummy, "arrow shot by the player", source("arrow", arrow, null, DamageTypeTags.f_268524_), 9);
        hit(dummy, "fire", source("in_fire", null, zombie, DamageTypeTags.f_268745_), 3);
        hit(dummy, "explosion", source("explosion", zombie, zombie, DamageTypeTags.f_268415_, DamageTypeTags.f_268745_), 25);
        hit(dummy, "magic", source("indirect_magic", null, player), 6);
        hit(dummy, "beam", source("guardian_beam", zombie, zombie), 12);
        hit(dummy, "a hit above 500,000", source("player_attack", player, player), 750_000);
        print("A frame of the overlays", mc.renderFrame());

        mc.pressKey(296);
        print("F7 opens \"" + mc.screen.title.getString() + "\", Summary", mc.renderFrame());
        for (String button : List.of("DPS Graph", "Hits", "Types", "<", ">", "Pin")) {
            mc.screen.press(button);
            print("Pressed " + button, mc.renderFrame());
        }
        mc.screen.press("Hits");
        mc.screen.m_6050_(0, 0, -1);
        print("Hits, scrolled one line", mc.renderFrame());
        mc.screen.press("Close");

        mc.pressKey(297);
        print("F8 hides the HUD", mc.renderFrame());
    }

    private static void hit(Mob target, String what, DamageSource source, float amount) {
        boolean taken = target.m_6469_(source, amount);
        System.out.println("Hit " + target.m_7755_().getString() + " for " + amount + " (" + what + "): "
                + (taken ? "taken" : "refused") + ", health " + target.m_21223_());
    }

    private static void print(String step, List<Record> drawn) {
        System.out.println("== " + step + " (screen: " + (Minecraft.m_91087_().screen != null ? "open" : "none") + ")");
        drawn.forEach(d -> System.out.println("  " + d));
    }
}
