/*
 * Wires the mod's client side into Forge's mod bus, only on the client dist. clientSetup registers
 * entity renderers and the two key bindings directly, and defers item property overrides and
 * container screens through enqueueWork. registerModels lets each of nine gun model classes add
 * its special models during model registration. Later, onModelBake replaces the baked inventory
 * model of each of those same nine guns, and of their sub-guns, with a Model wrapper built from
 * the matching model constructor.
 */
package ixtevan.ava.events;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.lwjgl.glfw.GLFW;

import ixtevan.ava.blocks.colouring_table.GunColouringGUI;
import ixtevan.ava.blocks.crafting_table.GunCraftingGUI;
import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.entities.kits.renderers.KitRenderer;
import ixtevan.ava.entities.livings.renderers.GuardRenderer;
import ixtevan.ava.entities.scanhits.renderers.EmptyRenderer;
import ixtevan.ava.entities.shootables.renderers.M202RocketModel;
import ixtevan.ava.entities.throwables.renderers.CylinderGrenadeModel;
import ixtevan.ava.entities.throwables.renderers.GM94GrenadeModel;
import ixtevan.ava.entities.throwables.M18Renderer;
import ixtevan.ava.entities.throwables.renderers.M67Model;
import ixtevan.ava.entities.throwables.renderers.ProjectileRenderer;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.init.Pistols;
import ixtevan.ava.items.init.Projectiles;
import ixtevan.ava.items.init.Rifles;
import ixtevan.ava.items.init.Snipers;
import ixtevan.ava.items.init.SubmachineGuns;
import ixtevan.ava.items.throwables.ThrowableItem;
import ixtevan.ava.misc.renderers.models.Model;
import ixtevan.ava.misc.renderers.models.fg42.FG42Model;
import ixtevan.ava.misc.renderers.models.fn_fnc.FnfncModel;
import ixtevan.ava.misc.renderers.models.m24.M24Model;
import ixtevan.ava.misc.renderers.models.m4a1.M4a1Model;
import ixtevan.ava.misc.renderers.models.mp5k.Mp5kModel;
import ixtevan.ava.misc.renderers.models.mp5sd5.Mp5sd5Model;
import ixtevan.ava.misc.renderers.models.p226.P226Model;
import ixtevan.ava.misc.renderers.models.remington870.Reminton870Model;
import ixtevan.ava.misc.renderers.models.sr_25.Sr25Model;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class ClientModEventBus
{
    // Textures handed to the ProjectileRenderer instances built in clientSetup; the rocket uses a
    // gun palette texture rather than an entity texture.
    private static final ResourceLocation M67_TEXTURE = new ResourceLocation("ava", "textures/entities/m67.png");
    private static final ResourceLocation MK3A2_TEXTURE = new ResourceLocation("ava", "textures/entities/mk3a2.png");
    private static final ResourceLocation M116A1_TEXTURE = new ResourceLocation("ava", "textures/entities/m116a1.png");
    private static final ResourceLocation ROCKET_TEXTURE = new ResourceLocation("ava", "textures/item/gun_textures/palette_forest.png");
    private static final ResourceLocation GRENADE_TEXTURE = new ResourceLocation("ava", "textures/entities/gm94_grenade.png");
    // Both key bindings share this category, so they are listed under one heading in the controls
    // screen.
    private static final String KEY_BINDING_CATEGORY = "Alliance of Valiant Arms Control";
    // The name passed is the text getString yields when this class initialises, not the
    // translation key; R here and N below are the default keys.
    public static final KeyBinding RELOAD = new KeyBinding(new TranslationTextComponent("ava.keybindings.reload").getString(), GLFW.GLFW_KEY_R, KEY_BINDING_CATEGORY);
    public static final KeyBinding NIGHT_VISION_DEVICE_SWITCH = new KeyBinding(new TranslationTextComponent("ava.keybindings.night_vision_device_switch").getString(), GLFW.GLFW_KEY_N, KEY_BINDING_CATEGORY);

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event)
    {
        // These calls go through enqueueWork so they run on the main thread rather than on the
        // parallel worker that runs this handler.
        event.enqueueWork(() -> {
            addAllItemModelsOverrides();
            // Each container type from CommonModEventBus is paired with the constructor of the
            // screen opened for it.
            ScreenManager.func_216911_a(CommonModEventBus.GUN_CRAFTING_TABLE_CONTAINER, GunCraftingGUI::new);
            ScreenManager.func_216911_a(CommonModEventBus.GUN_COLOURING_TABLE_CONTAINER, GunColouringGUI::new);
        });
        // Both bullet types share EmptyRenderer. Each grenade type gets a ProjectileRenderer built
        // from its own model and texture, and MK3A2 and M116A1 share the cylinder model, differing
        // only in texture.
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.BULLET, EmptyRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.BINOCULAR_BULLET, EmptyRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.M67, manager -> new ProjectileRenderer<>(manager, new M67Model(), M67_TEXTURE));
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.MK3A2, manager -> new ProjectileRenderer<>(manager, new CylinderGrenadeModel(), MK3A2_TEXTURE));
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.M116A1, manager -> new ProjectileRenderer<>(manager, new CylinderGrenadeModel(), M116A1_TEXTURE));
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.M18, M18Renderer::new);
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.M18_TOXIC, M18Renderer::new);
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.AMMO_KIT, KitRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.FIRST_AID_KIT, KitRenderer::new);
        // The trailing lambda receives the stack and makes fixed calls on it: func_227862_a_ with
        // 0.1 on all three axes, then func_227861_a_ with 0.25 on the second; the grenade below
        // gets only func_227861_a_, with -1.
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.ROCKET, manager -> new ProjectileRenderer<>(manager, new M202RocketModel(), ROCKET_TEXTURE, (stack) -> {
            stack.func_227862_a_(0.1f, 0.1f, 0.1f);
            stack.func_227861_a_(0.0D,0.25D,0.0D);
        }));
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.GRENADE, manager -> new ProjectileRenderer<>(manager, new GM94GrenadeModel(), GRENADE_TEXTURE, (stack) -> {
            stack.func_227861_a_(0.0D, -1.0D, 0.0D);
        }));
        // All five guard types share GuardRenderer.
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.MELEE_GUARD, GuardRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.RIFLE_GUARD, GuardRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.GRENADE_LAUNCHER_GUARD, GuardRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.PISTOL_GUARD, GuardRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(AVAEntities.TOXIC_SMOKE_GUARD, GuardRenderer::new);
        // Registering both bindings puts them in the controls screen, where players can rebind
        // them from their defaults.
        ClientRegistry.registerKeyBinding(RELOAD);
        ClientRegistry.registerKeyBinding(NIGHT_VISION_DEVICE_SWITCH);
    }

    /** The gun models' moving parts are loaded as special models. */
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event)
    {
        // These are the same nine guns that onModelBake wraps, and this event fires before baking,
        // so their special models are loaded when the wrappers are built.
        P226Model.addSpecialModels();
        M4a1Model.addSpecialModels();
        FnfncModel.addSpecialModels();
        FG42Model.addSpecialModels();
        M24Model.addSpecialModels();
        Mp5kModel.addSpecialModels();
        Mp5sd5Model.addSpecialModels();
        Reminton870Model.addSpecialModels();
        Sr25Model.addSpecialModels();
    }

    /** Each modelled gun's baked item model, and its skins', is wrapped so that every stack gets its ModifiedGunModel. */
    @SubscribeEvent
    public static void onModelBake(ModelBakeEvent event)
    {
        // Each call pairs a gun item with its model class constructor, which wrap passes as the
        // getter to every Model it creates for that gun.
        wrap(event, Pistols.P226, P226Model::new);
        wrap(event, Rifles.M4A1, M4a1Model::new);
        wrap(event, Rifles.FN_FNC, FnfncModel::new);
        wrap(event, Rifles.FG42, FG42Model::new);
        wrap(event, Snipers.M24, M24Model::new);
        wrap(event, SubmachineGuns.MP5K, Mp5kModel::new);
        wrap(event, SubmachineGuns.MP5SD5, Mp5sd5Model::new);
        wrap(event, SubmachineGuns.REMINGTON870, Reminton870Model::new);
        wrap(event, Snipers.SR_25, Sr25Model::new);
    }

    // The master is cast to AVAItemGun, so a non-gun item here throws ClassCastException. For each
    // entry of getSubGuns, the model at the inventory variant of its registry name is replaced by
    // a Model holding that model and the getter.
    private static void wrap(ModelBakeEvent event, Item master, Model.ModelGetter getter)
    {
        for (AVAItemGun gun : ((AVAItemGun) master).getSubGuns())
        {
            ModelResourceLocation location = new ModelResourceLocation(gun.getRegistryName(), "inventory");
            // The old model is read as an argument before put runs, so the wrapper holds the baked
            // model it replaces.
            event.getModelRegistry().put(location, new Model(event.getModelRegistry().get(location), getter));
        }
    }

    // Gives each item in Projectiles.ITEM_PROJECTILES an ava:hold property for item model
    // overrides: 1.0F when func_74767_n("hold") is true on the compound from initTags, otherwise
    // 0.0F.
    private static void addAllItemModelsOverrides()
    {
        for (Item item : Projectiles.ITEM_PROJECTILES)
        {
            ItemModelsProperties.func_239418_a_(item, new ResourceLocation("ava", "hold"), (stack, world, entity) -> {
                // The stack's item is cast to ThrowableItem, so any other item type in
                // ITEM_PROJECTILES throws ClassCastException when the property is read.
                return ((ThrowableItem) stack.func_77973_b()).initTags(stack).func_74767_n("hold") ? 1.0F : 0.0F;
            });
        }
    }
}
