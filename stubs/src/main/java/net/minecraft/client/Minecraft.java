// Stand-in for Minecraft (host), not its code: the client: its player and world, input, screens, and one game tick followed by one recorded frame.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.model.SimpleBakedModel;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;

public class Minecraft {
    private static Minecraft instance;
    private static final UUID PLAYER_ID = UUID.nameUUIDFromBytes("Player".getBytes());
    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public final GameSettings field_71474_y = new GameSettings();
    @Nullable
    public Screen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final ModelManager modelManager = new ModelManager();
    private final ItemRenderer itemRenderer = new ItemRenderer(modelManager);
    /**
     * The window has a fixed scaled size of 427 by 240 here and is never resized.
     */
    private final MainWindow window = new MainWindow(427, 240);
    private EntityRendererManager renderManager;
    private IntegratedServer server;
    private List<ResourceLocation> lastTextures = List.of();
    /** What the last frame worked out: the FOV modifier and the fog colour. */
    public float fovModifier = 1.0F;
    public float[] fogColour = new float[3];

    public Minecraft() { instance = this; }

    public static Minecraft func_71410_x() { return instance; }

    public TextureManager func_110434_K() { return textureManager; }

    /**
     * Null until loadResources runs, unlike Minecraft, which builds it during startup.
     */
    public EntityRendererManager func_175598_ae() { return renderManager; }

    public ItemRenderer func_175599_af() { return itemRenderer; }

    public ModelManager func_209506_al() { return modelManager; }

    public boolean func_195544_aj() { return true; }

    public IntegratedServer getIntegratedServer() { return server; }

    @Nullable
    public ServerPlayerEntity serverPlayer() { return server == null ? null : server.getLocalPlayer(); }

    /** Bakes a placeholder model for every item and special model, lets mods replace them, then makes the renderers. */
    public void loadResources(IEventBus modBus) {
        modBus.post(new ModelRegistryEvent());
        for (Item item : ForgeRegistries.ITEMS.getValues())
            modelManager.registry().put(new ModelResourceLocation(item.getRegistryName(), "inventory"), new SimpleBakedModel(item.getRegistryName()));
        for (ResourceLocation special : ModelLoader.SPECIAL_MODELS) modelManager.registry().put(special, new SimpleBakedModel(special));
        modBus.post(new ModelBakeEvent(modelManager, modelManager.registry()));
        renderManager = new EntityRendererManager();
    }

    /** Starts a new integrated server with the local player at (0, 0, 0). */
    public IntegratedServer startIntegratedServer() {
        func_147108_a(null);
        server = new IntegratedServer(this);
        field_71441_e = new ClientWorld(server.func_241755_D_());
        field_71439_g = new ClientPlayerEntity(field_71441_e, "Player", PLAYER_ID);
        field_71439_g.func_70080_a(0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
        field_71439_g.func_145769_d(server.connect("Player", PLAYER_ID, true, 0.0D, 0.0D, 0.0D).func_145782_y());
        field_71441_e.func_217376_c(field_71439_g);
        return server;
    }

    /** The client's player takes the id of its server player, as the join message tells it. */
    public void respawnLocalPlayer(int entityId) {
        field_71439_g.func_70106_y();
        field_71439_g = new ClientPlayerEntity(field_71441_e, "Player", PLAYER_ID);
        field_71439_g.func_70080_a(0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
        field_71439_g.func_145769_d(entityId);
        field_71441_e.func_217376_c(field_71439_g);
    }

    public void func_147108_a(@Nullable Screen screen) {
        if (field_71462_r != null && screen == null) {
            MinecraftServer.log("[client] screen closed %s", field_71462_r.getClass().getSimpleName());
            // Closing clears the server player's open container directly here, with no packet
            // between client and server as in Minecraft.
            if (serverPlayer() != null) serverPlayer().field_71070_bA = null;
        }
        field_71462_r = screen;
        if (screen != null) {
            screen.func_231158_b_(this, window.func_198107_o(), window.func_198087_p());
            MinecraftServer.log("[client] screen opened %s \"%s\"", screen.getClass().getSimpleName(), screen.func_231171_q_().getString());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void openContainerScreen(ContainerType<?> type, int windowId, ITextComponent title) {
        Container container = type.func_221506_a(windowId, field_71439_g.field_71071_by);
        func_147108_a(ScreenManager.create((ContainerType) type, container, field_71439_g.field_71071_by, title));
    }

    // ---- one game tick

    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        handleInput();
        field_71441_e.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // The integrated server ticks here, in step with each client tick, and a frame is recorded
        // after it; in Minecraft the server runs on its own thread.
        server.receiveMovement(field_71439_g);
        server.tick();
        server.sendUpdates(field_71439_g);
        render();
    }

    private void handleInput() {
        ClientPlayerEntity player = field_71439_g;
        if (player == null || !player.func_70089_S() || field_71462_r != null) return;
        player.func_226284_e_(field_71474_y.field_228046_af_.func_151470_d());
        player.func_70031_b(field_71474_y.field_151444_V.func_151470_d() && !player.func_225608_bj_());
        while (field_71474_y.field_74313_G.func_151468_f()) rightClick();
        ServerPlayerEntity serverPlayer = serverPlayer();
        if (!field_71474_y.field_74313_G.func_151470_d() && player.func_184585_cz()) {
            player.func_184597_cx();
            if (serverPlayer != null && serverPlayer.func_184585_cz()) serverPlayer.func_184597_cx();
        }
    }

    /** The use key: the block looked at within reach first, then the held item, on both sides. */
    private void rightClick() {
        ClientPlayerEntity player = field_71439_g;
        ServerPlayerEntity serverPlayer = serverPlayer();
        if (player.func_184585_cz() || serverPlayer == null) return;
        Vector3d eye = new Vector3d(player.func_226277_ct_(), player.func_226280_cw_(), player.func_226281_cx_());
        BlockRayTraceResult hit = field_71441_e.func_217299_a(new RayTraceContext(eye, eye.func_178787_e(look(player).func_186678_a(4.5D)),
                RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, player));
        if (hit.func_216346_c() == RayTraceResult.Type.BLOCK) {
            World serverWorld = serverPlayer.field_70170_p;
            BlockState clientState = field_71441_e.func_180495_p(hit.func_216350_a());
            // Block use runs on the client world and then on the server world directly, with no
            // packet, and the client's result is ignored.
            clientState.func_177230_c().func_225533_a_(clientState, field_71441_e, hit.func_216350_a(), player, Hand.MAIN_HAND, hit);
            BlockState serverState = serverWorld.func_180495_p(hit.func_216350_a());
            if (serverState.func_177230_c().func_225533_a_(serverState, serverWorld, hit.func_216350_a(), serverPlayer, Hand.MAIN_HAND, hit).func_226246_a_()) return;
            ItemStack held = serverPlayer.func_184614_ca();
            if (!held.func_190926_b() && held.func_77973_b().func_195939_a(new ItemUseContext(serverPlayer, Hand.MAIN_HAND, hit)).func_226246_a_()) return;
        }
        ItemStack held = player.func_184614_ca();
        if (!held.func_190926_b()) held.func_77973_b().func_77659_a(field_71441_e, player, Hand.MAIN_HAND);
        ItemStack serverHeld = serverPlayer.func_184614_ca();
        if (serverHeld.func_190926_b()) return;
        ActionResult<ItemStack> result = serverHeld.func_77973_b().func_77659_a(serverPlayer.field_70170_p, serverPlayer, Hand.MAIN_HAND);
        if (result.func_188398_b() != serverHeld) serverPlayer.func_184611_a(Hand.MAIN_HAND, result.func_188398_b());
    }

    private static Vector3d look(Entity entity) {
        double yaw = Math.toRadians(entity.field_70177_z), pitch = Math.toRadians(entity.field_70125_A);
        return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    // ---- one frame: view, entities, hand, HUD, screen

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render() {
        RenderSystem.newFrame();
        textureManager.boundThisFrame.clear();
        ClientPlayerEntity player = field_71439_g;
        if (player == null) return;
        FOVUpdateEvent fov = new FOVUpdateEvent(player, 1.0F);
        MinecraftForge.EVENT_BUS.post(fov);
        fovModifier = fov.getNewfov();
        // Fog starts from fixed colours here rather than from the sky and biome as in Minecraft.
        EntityViewRenderEvent.FogColors fog = new EntityViewRenderEvent.FogColors(1.0F, 0.4F, 0.5F, 0.6F);
        MinecraftForge.EVENT_BUS.post(fog);
        fogColour = new float[]{fog.getRed(), fog.getGreen(), fog.getBlue()};
        for (Entity entity : new ArrayList<>(field_71441_e.getEntities())) {
            if (entity == player || entity.field_70128_L) continue;
            EntityRenderer renderer = renderManager.func_78713_a(entity);
            if (renderer == null) continue;
            MatrixStack stack = new MatrixStack();
            stack.func_227861_a_(entity.func_226277_ct_() - player.func_226277_ct_(), entity.func_226278_cu_() - player.func_226280_cw_(), entity.func_226281_cx_() - player.func_226281_cx_());
            // Entities draw at full brightness and partial tick 1 into a recording buffer, not lit
            // by the world.
            renderer.func_225623_a_(entity, entity.field_70177_z, 1.0F, stack, IRenderTypeBuffer.recording("entity " + entity.func_200600_R()), 15728880);
        }
        if (player.func_70089_S()) {
            RenderHandEvent hand = new RenderHandEvent(Hand.MAIN_HAND, new MatrixStack(), IRenderTypeBuffer.recording("hand"), 15728880, 1.0F, player.func_184614_ca());
            if (!MinecraftForge.EVENT_BUS.post(hand)) itemRenderer.renderFirstPerson(player, player.func_184614_ca(), hand.getMatrixStack());
        }
        int hudStart = textureManager.boundThisFrame.size();
        MatrixStack hud = new MatrixStack();
        // Only a crosshair stands for the vanilla HUD here; Minecraft also draws the hotbar,
        // health and more.
        if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(hud, 1.0F, window, RenderGameOverlayEvent.ElementType.ALL))) {
            if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(hud, 1.0F, window, RenderGameOverlayEvent.ElementType.CROSSHAIRS)))
                RenderSystem.record("vanilla_crosshair", List.of(new float[]{window.func_198107_o() / 2.0F, window.func_198087_p() / 2.0F}), null);
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(hud, 1.0F, window, RenderGameOverlayEvent.ElementType.ALL));
        }
        List<ResourceLocation> hudTextures = new ArrayList<>(textureManager.boundThisFrame.subList(hudStart, textureManager.boundThisFrame.size()));
        if (!hudTextures.equals(lastTextures)) MinecraftServer.log("[client] hud textures %s", hudTextures);
        lastTextures = hudTextures;
        if (field_71462_r != null) field_71462_r.func_230430_a_(new MatrixStack(), mouseX, mouseY, 1.0F);
    }

    public int mouseX;
    public int mouseY;
}
