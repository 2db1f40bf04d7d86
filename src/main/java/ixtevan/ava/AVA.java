/*
 * Entry point of the mod. The constructor hooks common and client setup onto the mod event bus,
 * hooks server start onto the Forge event bus, and registers the client config. Common setup
 * registers network packets and capabilities. Server start adds the mod's commands to the server's
 * command dispatcher. Client setup binds renderer factories to three entity types.
 */
package ixtevan.ava;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.entities.scanhits.renderers.EmptyRenderer;
import ixtevan.ava.entities.throwables.renderers.GrenadeRenderer;
import ixtevan.ava.entities.throwables.renderers.Mk3a2Renderer;
import ixtevan.ava.misc.cap.AVACapabilities;
import ixtevan.ava.misc.commands.AVACommands;
import ixtevan.ava.misc.config.AVAClientConfig;
import ixtevan.ava.misc.packets.AVAPackets;

@Mod(AVA.MODID)
public class AVA {

    public static final String MODID = "ava";

    public AVA() {

        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);
        // Server-starting events are posted on the global Forge bus rather than the mod bus, so
        // this listener is added there.
        MinecraftForge.EVENT_BUS.addListener(this::onServerStarting);
        // The client config holds the crosshair colour and the first-person animation switches
        // the HUD and the gun models read.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, AVAClientConfig.build(new ForgeConfigSpec.Builder()));

    }

    private void setup(final FMLCommonSetupEvent event) {
        AVAPackets.registerAll(true);
        AVACapabilities.registerAll();
    }


    private void onServerStarting(final FMLServerStartingEvent event) {
        AVACommands.registerAll(event.getCommandDispatcher());
    }

    /**
     * Runs only on the physical client, so renderer classes are never registered on a dedicated
     * server.
     */
    private void doClientStuff(final FMLClientSetupEvent event) {
        // The bullet entity type gets EmptyRenderer here, not BulletRenderer.
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.BULLET, EmptyRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.M67, GrenadeRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.MK3A2, Mk3a2Renderer::new);
    }

}
