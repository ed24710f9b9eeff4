// Stand-in for Forge 47's loader (FML), not its code: loads the mod on the classpath for the client, as FML does.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {

    /** Loads the mod that META-INF/mods.toml names, keeping its config files under the game folder. */
    public static void load(Path gameDir) throws Exception {
        ClassLoader classes = ModLoader.class.getClassLoader();
        URL modsToml = classes.getResource("META-INF/mods.toml");
        List<Config> mods = new TomlParser().parse(modsToml).get("mods");
        // Only the first mods entry is loaded here, while FML loads every mod listed.
        String modId = mods.get(0).get("modId");
        IEventBus modBus = new EventBus();
        ModLoadingContext context = new ModLoadingContext(modId, modBus);

        // The mod's classes: every class file in the classpath folder that holds META-INF/mods.toml
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> modClasses;
        try (Stream<Path> files = Files.walk(root)) {
            modClasses = files.filter(f -> f.toString().endsWith(".class")).<Class<?>>map(f -> {
                String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".");
                try {
                    return Class.forName(name.substring(0, name.length() - ".class".length()), false, classes);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }).toList();
        }
        for (Class<?> type : modClasses) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
        }
        for (Class<?> type : modClasses) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // Forge posts RegisterEvent once for each registry, with that registry's key, and adds
        // further phases such as the setup events; this stub posts a single RegisterEvent and only
        // these five events, always in this order.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterKeyMappingsEvent(minecraft.keyMappings));
        modBus.post(new RegisterGuiOverlaysEvent(minecraft.overlays));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(minecraft.m_91290_()));

        Path configDir = Files.createDirectories(gameDir.resolve("config"));
        for (ModConfig config : context.configs) {
            config.spec().load(CommentedFileConfig.of(configDir.resolve(config.fileName())));
        }
    }
}
