// Stand-in for Forge (host), not its code: finds the mod on the classpath and loads it as Forge does: construct, subscribers, registries, setup.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.LanguageMap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class ModLoader {
    /** Loads the mod whose META-INF/mods.toml is on the classpath; returns its id. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String loadMod() throws Exception {
        Object[] vanilla = {Blocks.field_150350_a, Items.field_190931_a, SoundEvents.field_187660_W, EntityType.field_200729_aH, ParticleTypes.field_197594_E};
        GlobalEntityTypeAttributes.put(EntityType.field_200729_aH, PlayerEntity.func_234570_el_().func_233813_a_());
        URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        String modId;
        try (InputStream in = toml.openStream()) {
            // Forge parses mods.toml as TOML and can load several mods from it, but this stub
            // takes only the first modId the pattern matches.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
            modId = m.group(1);
        }
        LanguageMap.load("minecraft");
        LanguageMap.load(modId);
        List<Class<?>> classes = scan(Paths.get(toml.toURI()).getParent().getParent());
        for (Class<?> c : classes)
            for (Field f : c.getDeclaredFields())
                if (f.isAnnotationPresent(CapabilityInject.class) && Modifier.isStatic(f.getModifiers())) CapabilityManager.INSTANCE.addInjectField(f);
        ModLoadingContext.get().setActiveNamespace(modId);
        Class<?> modClass = null;
        for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) modClass = c;
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
        MinecraftServer.log("[forge] loading mod %s (%s)", modId, modClass.getName());
        modClass.getDeclaredConstructor().newInstance();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !Arrays.asList(sub.value()).contains(Dist.CLIENT) || !(sub.modid().isEmpty() || sub.modid().equals(modId))) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        // Forge posts Register for every registry, blocks and then items first, but this stub
        // posts only these six, with sound events before blocks.
        for (IForgeRegistry registry : new IForgeRegistry[]{ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.ENTITIES, ForgeRegistries.TILE_ENTITIES, ForgeRegistries.CONTAINERS})
            modBus.post(new RegistryEvent.Register(registry));
        // Forge dispatches setup events to mods on worker threads, but this stub posts them on the
        // calling thread.
        modBus.post(new FMLCommonSetupEvent());
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.queued.forEach(Runnable::run);
        ModLoadingContext.get().setActiveNamespace("minecraft");
        return modId;
    }

    private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : files) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
            if (name.startsWith("net.minecraft") || name.startsWith("com.mojang")) continue;
            classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
        }
        return classes;
    }
}
