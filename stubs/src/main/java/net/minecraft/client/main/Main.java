// Stand-in for Minecraft (host), not its code: the start: boots the host with the mod found on the classpath, starts the integrated server and runs the lines read from standard input.
package net.minecraft.client.main;

import io.netty.util.internal.logging.InternalLoggerFactory;
import io.netty.util.internal.logging.JdkLoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    private static Minecraft minecraft;

    /**
     * Unlike Minecraft's Main, this ignores args and runs no game loop: each trimmed stdin line,
     * skipping blank lines and lines starting with #, is echoed and then run.
     */
    public static void main(String[] args) throws Exception {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            run(line);
        }
    }

    /** Loads the mod and its resources once, then starts a server. */
    public static Minecraft boot() throws Exception {
        // Mod and resources load only on the first boot; every boot releases all keys, drains
        // pending presses and starts a fresh server.
        if (minecraft == null) {
            InternalLoggerFactory.setDefaultFactory(JdkLoggerFactory.INSTANCE);
            minecraft = new Minecraft();
            ModLoader.loadMod();
            minecraft.loadResources(FMLJavaModLoadingContext.get().getModEventBus());
        }
        for (KeyBinding key : KeyBinding.ALL) key.setDown(false);
        while (KeyBinding.ALL.stream().anyMatch(KeyBinding::func_151468_f)) { }
        minecraft.startIntegratedServer();
        return minecraft;
    }

    public static void run(String line) {
        String[] words = line.split(" ");
        IntegratedServer server = minecraft.getIntegratedServer();
        try {
            switch (words[0]) {
                case "join" -> {
                    double[] at = words.length > 4 ? new double[]{Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])} : new double[3];
                    server.connect(words[1], UUID.nameUUIDFromBytes(words[1].getBytes(StandardCharsets.UTF_8)), false, at[0], at[1], at[2]);
                }
                case "press" -> key(words[1]).setDown(true);
                case "release" -> key(words[1]).setDown(false);
                // Sets the selected slot on both the client and the server player at once, with no
                // packet.
                case "slot" -> minecraft.field_71439_g.field_71071_by.field_70461_c = server.getLocalPlayer().field_71071_by.field_70461_c = Integer.parseInt(words[1]);
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) minecraft.runTick();
                }
                case "click" -> {
                    Screen screen = minecraft.field_71462_r;
                    if (screen == null) throw new IllegalStateException("No screen is open");
                    minecraft.mouseX = Integer.parseInt(words[1]);
                    minecraft.mouseY = Integer.parseInt(words[2]);
                    minecraft.render();
                    screen.func_231044_a_(minecraft.mouseX, minecraft.mouseY, 0);
                    screen.func_231048_c_(minecraft.mouseX, minecraft.mouseY, 0);
                }
                case "close" -> minecraft.func_147108_a(null);
                case "status" -> status(server);
                default -> {
                    // A line starting with / runs as a command from the local player, without the
                    // slash.
                    if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown line: " + line);
                    server.runCommand(server.getLocalPlayer(), line.substring(1));
                }
            }
        } catch (RuntimeException e) {
            // A failing line is logged and the next line still runs.
            MinecraftServer.log("[host] %s: %s", line, e);
        }
    }

    /** attack, use, sneak, sprint and jump by name; any other key by its letter. */
    public static KeyBinding key(String name) {
        for (KeyBinding key : KeyBinding.ALL) {
            if (key.func_151464_g().equals("key." + name)) return key;
            if (name.length() == 1 && key.keyCode() == Character.toUpperCase(name.charAt(0))) return key;
        }
        throw new IllegalArgumentException("No key " + name);
    }

    private static void status(IntegratedServer server) {
        ServerPlayerEntity player = server.getLocalPlayer();
        System.out.printf("player %s at (%.2f, %.2f, %.2f) yaw %.1f pitch %.1f health %.1f/%.1f xp %d%s%n", player, player.func_226277_ct_(),
                player.func_226278_cu_(), player.func_226281_cx_(), player.field_70177_z, player.field_70125_A, player.func_110143_aJ(),
                player.func_110138_aP(), player.field_71068_ca, player.field_71075_bZ.field_75098_d ? " creative" : "");
        System.out.println("held " + player.func_184614_ca() + " (slot " + player.field_71071_by.field_70461_c + ")");
        List<ITextComponent> tooltip = new ArrayList<>();
        player.func_184614_ca().func_77973_b().func_77624_a(player.func_184614_ca(), minecraft.field_71441_e, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        for (ITextComponent line : tooltip) System.out.println("tooltip " + line.getString());
        System.out.printf("speed %.3f fov %.3f%n", player.func_110148_a(Attributes.field_233821_d_).func_111126_e(), minecraft.fovModifier);
        System.out.println("server capabilities " + player.serializeCaps());
        System.out.println("client capabilities " + minecraft.field_71439_g.serializeCaps());
        for (Entity entity : player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_186662_g(32.0D)))
            System.out.println("  " + entity + (entity instanceof LivingEntity && !(entity instanceof PlayerEntity) ? String.format(" health %.1f", ((LivingEntity) entity).func_110143_aJ()) : "")
                    + (entity.func_225510_bt_() ? " glowing" : ""));
        System.out.println("screen " + (minecraft.field_71462_r == null ? "none" : minecraft.field_71462_r.getClass().getSimpleName()));
    }
}
