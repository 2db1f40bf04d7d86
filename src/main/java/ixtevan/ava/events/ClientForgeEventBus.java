/*
 * Client-side Forge handlers for first-person gun play: each client tick turns key states into gun
 * actions and ticks per-player effect counters, and each hand render draws the player's bare arms
 * around a held gun. Both handlers read per-player state through the capability and gun helpers
 * inherited from AVAClientEvent. The hand renderer picks a pose from the held stack's "run",
 * "reload" and "fire" NBT counters. Arm poses come either from fixed per-gun offsets or from
 * keyframe lists resolved for the current counter by ModifiedGunModel.getPerspectiveInBetween and
 * applied through transferStack, with bobMatrixStack adding the walking bob.
 */
package ixtevan.ava.events;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.miscs.Binocular;
import ixtevan.ava.items.init.Pistols;
import ixtevan.ava.items.init.Rifles;
import ixtevan.ava.items.init.Snipers;
import ixtevan.ava.items.init.SpecialWeapons;
import ixtevan.ava.items.init.SubmachineGuns;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.config.AVAClientConfig;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.AttemptToFireMessage;
import ixtevan.ava.misc.renderers.models.Animation;
import ixtevan.ava.misc.renderers.models.ModifiedGunModel;
import ixtevan.ava.misc.renderers.models.Perspective;
import ixtevan.ava.misc.renderers.models.fg42.FG42Model;
import ixtevan.ava.misc.renderers.models.fn_fnc.FnfncModel;
import ixtevan.ava.misc.renderers.models.gm94.GM94Model;
import ixtevan.ava.misc.renderers.models.mk18.Mk18Model;
import ixtevan.ava.misc.renderers.models.mk20.MK20Model;
import ixtevan.ava.misc.renderers.models.mosin_nagant.MosinNagantModel;
import ixtevan.ava.misc.renderers.models.mp5k.Mp5kModel;
import ixtevan.ava.misc.renderers.models.mp5sd5.Mp5sd5Model;
import ixtevan.ava.misc.renderers.models.p226.P226Model;
import ixtevan.ava.misc.renderers.models.python357.Python357Model;
import ixtevan.ava.misc.renderers.models.remington870.Reminton870Model;
import ixtevan.ava.misc.renderers.models.sr_25.Sr25Model;
import ixtevan.ava.misc.renderers.models.x95r.X95RModel;
import ixtevan.ava.misc.renderers.models.xm8.Xm8Model;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ClientForgeEventBus extends AVAClientEvent {
    /**
     * Attack key state from the previous client tick; comparing it with this tick's state turns a
     * held key into a single press edge. It is updated every tick even without a gun, so switching
     * to a gun while attack is held does not count as a press.
     */
    private static boolean attackWasDown;
    /**
     * Same edge tracking for the use key, so aiming toggles only on the tick the key goes down,
     * not on every tick it is held.
     */
    private static boolean useWasDown;

    /**
     * Reads the player's keys once a client tick and acts through AVAEvent's helpers: attack fires
     * the held gun (each tick for an auto gun, once a press otherwise) and its release pauses
     * firing, use toggles aiming, the reload key reloads. An aiming binocular sends its spotting
     * round on attack. Also counts down the flash, runs the night vision battery and lets old hurt
     * and kill entries go.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        ClientPlayerEntity player = minecraft.field_71439_g;
        // Acting only in the START phase runs the body once per tick instead of twice; with no
        // client player nothing is read.
        if (event.phase != TickEvent.Phase.START || player == null) return;
        IPlayerAction capability = cap(player);
        // The flash counter drops by one per tick and stops at 0.
        if (capability.getFlashDuration() > 0) capability.setFlashDuration(capability.getFlashDuration() - 1);
        capability.getHurtInfo().tick();
        capability.getKillTips().tick();
        // Both keys are consumed here every tick, before the gun check, so a reload press made
        // while no usable gun is held is discarded rather than kept for later.
        boolean nightVisionPressed = ClientModEventBus.NIGHT_VISION_DEVICE_SWITCH.func_151468_f();
        boolean reloadPressed = ClientModEventBus.RELOAD.func_151468_f();
        if (nightVisionPressed) capability.setNightVisionActivated(!capability.isNightVisionActivated());
        // While on, the battery drains one per tick and the device switches off once it reaches 0;
        // e.g. battery 1 becomes 0 and night vision is off that same tick. While off, it recharges
        // one per tick until it reaches MAX_NIGHT_VISION_BATTERY.
        if (capability.isNightVisionActivated()) {
            capability.setNightVisionBattery(capability.getNightVisionBattery() - 1);
            if (capability.getNightVisionBattery() <= 0) capability.setNightVisionActivated(false);
        } else if (capability.getNightVisionBattery() < PlayerAction.MAX_NIGHT_VISION_BATTERY) {
            capability.setNightVisionBattery(capability.getNightVisionBattery() + 1);
        }
        // A key only counts as down while no screen is open, so clicks in chat or an inventory
        // never fire or aim.
        boolean attack = minecraft.field_71474_y.field_74312_F.func_151470_d() && minecraft.field_71462_r == null;
        boolean use = minecraft.field_71474_y.field_74313_G.func_151470_d() && minecraft.field_71462_r == null;
        // Each press flag is true only on the tick the key goes from up to down.
        boolean attackPressed = attack && !attackWasDown, usePressed = use && !useWasDown;
        attackWasDown = attack;
        useWasDown = use;
        if (isAvailable(player)) {
            ItemStack stack = getHeldStack(player);
            // Auto guns fire on every tick attack is held; other guns fire only on the press edge,
            // so holding attack for 10 ticks fires 10 times or once. With attack still held on a
            // non-auto gun neither branch runs, so pauseFire waits until the key is released.
            if (attack && (getGun(player).isAuto() || attackPressed)) fire(player, stack);
            else if (!attack && capability.isFiring()) pauseFire(capability);
            if (reloadPressed) reload(player, stack);
            if (usePressed && ableToAim(player)) setAiming(capability, !capability.isAiming());
        } else if (attackPressed && getHeldStack(player).func_77973_b() instanceof Binocular
                && ((Binocular) getHeldStack(player).func_77973_b()).initTags(getHeldStack(player)).func_74767_n("aiming")) {
            // Reached only when no usable gun is held, on the attack press edge, with a binocular
            // whose "aiming" tag is set; the message has no payload, so the server decides what
            // the shot does.
            AVAPackets.INSTANCE.sendToServer(new AttemptToFireMessage());
        }
    }

    /**
     * Draws the bare arms around a held AVAItemGun while not aiming. The branch follows the
     * stack's NBT: a nonzero "run" gives run keyframes, both "run" and "reload" at 0 give a fixed
     * idle pose per gun, and a nonzero "reload" gives reload keyframes if FP_RELOAD_ANIMATION is
     * on. E.g. run 3 with reload 5 takes the run branch; run 0 with reload 5 takes the reload
     * branch, or draws no arms when that option is off.
     */
    @SubscribeEvent
    public static void onHandRender(RenderHandEvent event) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player != null && player.func_70089_S()) {
            ItemStack itemStack = player.func_184614_ca();
            if (itemStack.func_77973_b() instanceof AVAItemGun) {
                // The tag is created if absent, and missing keys read as 0, so a fresh gun takes
                // the idle branch.
                CompoundNBT compound = itemStack.func_196082_o();
                // While aiming, no arms are drawn here.
                if (!isAiming(player)) {
                    MatrixStack stack = event.getMatrixStack();
                    // This push is balanced by the pop at the end of the block. The base move down
                    // and forward, the -85° tilt about X and the 180° turn about Y underlie every
                    // arm drawn below.
                    stack.func_227860_a_();
                    stack.func_227861_a_(0, -0.46F, -0.32F);
                    stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-85F));
                    stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180F));

                    PlayerRenderer renderer = (PlayerRenderer) Minecraft.func_71410_x().func_175598_ae().func_78713_a(player);
                    // Poses are chosen by the identity of getMaster(), so every gun that returns
                    // the same master shares one pose.
                    AVAItemGun master = getGun(player).getMaster();
                    int reloadTick = compound.func_74762_e("reload");
                    int runTick = compound.func_74762_e("run");

                    // A nonzero run counter outranks reloading.
                    if (runTick != 0 || reloadTick == 0) {
                        boolean renderLeftHand = true;
                        boolean renderRightHand = false;
                        if(runTick != 0) {
                            // Only P226, SW1911_COLT, PYTHON357 and REMINGTON870 get run
                            // keyframes; for every other gun both lists stay empty and no arm is
                            // drawn while running.
                            ArrayList<Animation> leftHandAnimation = new ArrayList<>();
                            ArrayList<Animation> rightHandAnimation = new ArrayList<>();

                            if (master == Pistols.P226 || master == Pistols.SW1911_COLT || master == Pistols.PYTHON357) {
                                leftHandAnimation = P226Model.LEFT_HAND_RUN_ANIMATION_FP;
                                rightHandAnimation = P226Model.RIGHT_HAND_RUN_ANIMATION_FP;
                            }
                            else if(master == SubmachineGuns.REMINGTON870) {
                                leftHandAnimation = Reminton870Model.LEFT_HAND_RUN_ANIMATION_FP;
                            }
                            // Each arm gets its own push and pop so its keyframe transform does
                            // not carry over into the other arm.
                            if (!leftHandAnimation.isEmpty()) {
                                stack.func_227860_a_();
                                transferStack(stack, ModifiedGunModel.getPerspectiveInBetween(leftHandAnimation, runTick));
                                renderer.func_229146_b_(stack, event.getBuffers(), event.getLight(), player);
                                stack.func_227865_b_();
                            }
                            if (!rightHandAnimation.isEmpty()) {
                                stack.func_227860_a_();
                                transferStack(stack, ModifiedGunModel.getPerspectiveInBetween(rightHandAnimation, runTick));
                                renderer.func_229144_a_(stack, event.getBuffers(), event.getLight(), player);
                                stack.func_227865_b_();
                            }
                        }
                        else {
                            // Idle pose: the left arm is drawn by default, and the right arm only
                            // for pistols.
                            stack.func_227860_a_();
                            // PYTHON357 draws only the right arm. The default offset it reaches
                            // below changes nothing visible, because the right arm is drawn after
                            // this push is popped.
                            if (master == Pistols.PYTHON357) {
                                renderLeftHand = false;
                                renderRightHand = true;
                            }
                            if (master == Pistols.P226 || master == Pistols.SW1911_COLT) {
                                stack.func_227861_a_(-0.4F, -0.5F, 0.025F);
                                renderRightHand = true;
                            } else if (master == Rifles.MK20 || master == SubmachineGuns.MP5K) {
                                stack.func_227861_a_(-0.25F, -0.5F, 0.025);
                                stack.func_227862_a_(0.65F, 1F, 1F);
                            } else if (master == Rifles.FN_FNC) {
                                stack.func_227861_a_(-0.35F, -0.275F, 0.1F);
                            } else if (master == Rifles.XM8) {
                                stack.func_227861_a_(-0.425F, -0.2F, 0.1F);
                                stack.func_227862_a_(0.7F, 0.85F, 1F);
                            } else if (master == Rifles.FG42) {
                                stack.func_227861_a_(-0.5F, 0F, 0.175F);
                            } else if (master == Snipers.MOSIN_NAGANT) {
                                stack.func_227861_a_(-0.5F, -0.25F, 0.15F);
                            } else if (master == Snipers.M24) {
                                stack.func_227861_a_(-0.225F, -0.35F, 0F);
                            } else if (master == SubmachineGuns.MP5SD5 || master == SubmachineGuns.REMINGTON870) {
                                stack.func_227861_a_(-0.35F, -0.275F, 0.05F);
                            } else if (master == Snipers.SR_25) {
                                stack.func_227861_a_(-0.275F, -0.175F, -0.05F);
                                stack.func_227862_a_(0.5F, 0.5F, 1.0F);
                            } else if (master == SubmachineGuns.MK18) {
                                stack.func_227861_a_(-0.35F, -0.275F, 0.075F);
                            } else {
                                // Offset for any gun not matched above.
                                stack.func_227861_a_(-0.5F, 0F, 0.275F);
                            }

                            // While the "fire" counter is nonzero, M24 hides its left arm and
                            // every gun except SR_25 tips the arm 5° about negative X.
                            if (compound.func_74762_e("fire") != 0) {
                                if (master == Snipers.M24) {
                                    renderLeftHand = false;
                                }
                                if (master != Snipers.SR_25)
                                    stack.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(5F));
                            }
                            // Bob is applied after the gun offset and fire tilt, followed by a 35°
                            // turn about Z.
                            bobMatrixStack(stack, player);
                            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(35F));
                            // The left arm is drawn only with an empty offhand, so it never covers
                            // an offhand item.
                            renderLeftHand = renderLeftHand && player.func_184592_cb().func_190926_b();
                            // event.getMatrixStack() is the same stack as stack, so all the
                            // transforms above apply.
                            if (renderLeftHand) renderer.func_229146_b_(event.getMatrixStack(), event.getBuffers(), event.getLight(), player);
                            stack.func_227865_b_();
                            // The right arm starts from the base pose set at the top of the block,
                            // not from the gun offset, because that push was popped just above.
                            if (renderRightHand) {
                                stack.func_227860_a_();
                                if(master == Pistols.P226 || master == Pistols.SW1911_COLT) stack.func_227861_a_(0.0F, -0.5F, 0.0F);
                                else if (master == Pistols.PYTHON357) {
                                    stack.func_227861_a_(0.12F, -0.7F, -0.21F);
                                    stack.func_227862_a_(0.75F, 0.8F, 1.0F);
                                }
                                bobMatrixStack(stack, player);
                                renderer.func_229144_a_(event.getMatrixStack(), event.getBuffers(), event.getLight(), player);
                                stack.func_227865_b_();
                            }
                        }
                    } else if (AVAClientConfig.FP_RELOAD_ANIMATION.get()) {
                        // Guns not listed below leave both lists empty and get no arms during
                        // reload.
                        ArrayList<Animation> leftHandAnimation = new ArrayList<>();
                        ArrayList<Animation> rightHandAnimation = new ArrayList<>();

                        if(master == Pistols.P226 || master == Pistols.SW1911_COLT) rightHandAnimation = P226Model.RIGHT_HAND_RELOAD_ANIMATION_FP;
                        else if(master == Rifles.MK20) leftHandAnimation = MK20Model.LEFT_HAND_RELOAD_ANIMATION_FP;
                        else if(master == Rifles.FN_FNC) {
                            leftHandAnimation = FnfncModel.LEFT_HAND_RELOAD_ANIMATION_FP;
                            rightHandAnimation = FnfncModel.RIGHT_HAND_RELOAD_ANIMATION_FP;
                        }
                        else if(master == Rifles.XM8) leftHandAnimation = Xm8Model.LEFT_HAND_RELOAD_ANIMATION_FP;
                        else if(master == Rifles.FG42) rightHandAnimation = FG42Model.RIGHT_HAND_RELOAD_ANIMATION_FP;
                        else if(master == Snipers.MOSIN_NAGANT) {
                            leftHandAnimation = MosinNagantModel.LEFT_HAND_RELOAD_ANIMATION_FP;
                            rightHandAnimation = MosinNagantModel.RIGHT_HAND_RELOAD_ANIMATION_FP;
                        }
                        else if(master == Snipers.SR_25) {
                            leftHandAnimation = Sr25Model.LEFT_HAND_RELOAD_ANIMATION_FP;
                            rightHandAnimation = Sr25Model.RIGHT_HAND_RELOAD_ANIMATION_FP;
                        }
                        else if(master == SubmachineGuns.X95R) leftHandAnimation = X95RModel.LEFT_HAND_RELOAD_ANIMATION_FP;
                        else if(master == SubmachineGuns.MP5SD5) leftHandAnimation = Mp5sd5Model.LEFT_HAND_RELOAD_ANIMATION_FP;
                        else if(master == SubmachineGuns.MK18) leftHandAnimation = Mk18Model.LEFT_HAND_RELOAD_ANIMATION_FP;
                        else if(master == SubmachineGuns.REMINGTON870) leftHandAnimation = Reminton870Model.LEFT_HAND_RELOAD_ANIMATION_FP;
                        else if(master == SubmachineGuns.MP5K) leftHandAnimation = Mp5kModel.LEFT_HAND_RELOAD_ANIMATION_FP;
                        else if(master == SpecialWeapons.GM94) leftHandAnimation = GM94Model.LEFT_HAND_RELOAD_ANIMATION_FP;
                        else if(master == Pistols.PYTHON357) leftHandAnimation = Python357Model.LEFT_HAND_RELOAD_ANIMATION_FP;

                        if (!leftHandAnimation.isEmpty()) {
                            stack.func_227860_a_();
                            // The reload counter is the time at which the keyframes are resolved.
                            transferStack(stack, ModifiedGunModel.getPerspectiveInBetween(leftHandAnimation, reloadTick));
                            renderer.func_229146_b_(stack, event.getBuffers(), event.getLight(), player);
                            stack.func_227865_b_();
                        }
                        if (!rightHandAnimation.isEmpty()) {
                            stack.func_227860_a_();
                            transferStack(stack, ModifiedGunModel.getPerspectiveInBetween(rightHandAnimation, reloadTick));
                            renderer.func_229144_a_(stack, event.getBuffers(), event.getLight(), player);
                            stack.func_227865_b_();
                        }
                    }
                    // Pops the push made before the base transform.
                    stack.func_227865_b_();
                }
            }
        }
    }

    /**
     * Builds a keyframe list through an anonymous ArrayList subclass with an instance initializer,
     * so each call returns a new list. Entries pair a rising int from 0 to 70 with one of five
     * Perspectives, and the first pose recurs at 0, 7, 28, 40, 53 and 70 between the others.
     */
    private static ArrayList<Animation> rightHandReloadAnimation() {
        Perspective RIGHT_HAND_RELOADING_FP = new Perspective(new float[]{0, 0, 25}, new float[]{-0.15F, -0.6F, 0.15F}, new float[]{1.0F, 1.0F, 1.0F});
        Perspective RIGHT_HAND_RELOADING_FP_2 = new Perspective(new float[]{0, 0, 25}, new float[]{-0.45F, -0.35F, 0}, new float[]{1.0F, 1.0F, 1.0F});
        Perspective RIGHT_HAND_RELOADING_FP_3 = new Perspective(new float[]{0, 0, 25}, new float[]{-0.2F, -0.575F, -0.075F}, new float[]{0.85F, 0.85F, 0.85F});
        Perspective RIGHT_HAND_RELOADING_FP_4 = new Perspective(new float[]{-10, -10, 40}, new float[]{-0.05F, -0.575F, -0.1F}, new float[]{0.7F, 0.7F, 1.0F});
        Perspective RIGHT_HAND_RELOADING_FP_5 = new Perspective(new float[]{-10, -10, 40}, new float[]{-0.05F, -0.575F, 0.025F}, new float[]{0.7F, 0.7F, 1.0F});
        return new ArrayList<Animation>()  {
            {
                add(new Animation(0, RIGHT_HAND_RELOADING_FP));
                add(new Animation(3, RIGHT_HAND_RELOADING_FP_2));
                add(new Animation(4, RIGHT_HAND_RELOADING_FP_2));
                add(new Animation(7, RIGHT_HAND_RELOADING_FP));
                add(new Animation(28, RIGHT_HAND_RELOADING_FP));
                add(new Animation(30, RIGHT_HAND_RELOADING_FP_3));
                add(new Animation(38, RIGHT_HAND_RELOADING_FP_3));
                add(new Animation(40, RIGHT_HAND_RELOADING_FP));
                add(new Animation(53, RIGHT_HAND_RELOADING_FP));
                add(new Animation(56, RIGHT_HAND_RELOADING_FP_4));
                add(new Animation(63, RIGHT_HAND_RELOADING_FP_5));
                add(new Animation(70, RIGHT_HAND_RELOADING_FP));
            }
        };
    }

    /**
     * Same construction with three Perspectives and ints from 0 to 30; the LEFT_HAND_ORIGINAL_FP
     * pose opens the list and closes it at 30, and also appears at 14 and 16.
     */
    private static ArrayList<Animation> leftHandReloadAnimation() {
        Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[]{0, 0, 35}, new float[]{0.2F, -1.0F, -0.2F}, new float[]{0.45F, 1.0F, 0.45F});
        Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[]{0, 0, 35}, new float[]{0.15F, -0.65F, -0.25F}, new float[]{0.45F, 1.0F, 0.45F});
        Perspective LEFT_HAND_RELOADING_2_FP = new Perspective(new float[]{0, 0, 35}, new float[]{0.05F, -0.65F, -0.2F}, new float[]{0.45F, 1.0F, 0.45F});
        return new ArrayList<Animation>()  {
            {
                add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
                add(new Animation(4, LEFT_HAND_RELOADING_FP));
                add(new Animation(12, LEFT_HAND_RELOADING_2_FP));
                add(new Animation(14, LEFT_HAND_ORIGINAL_FP));
                add(new Animation(16, LEFT_HAND_ORIGINAL_FP));
                add(new Animation(18, LEFT_HAND_RELOADING_FP));
                add(new Animation(26, LEFT_HAND_RELOADING_2_FP));
                add(new Animation(30, LEFT_HAND_ORIGINAL_FP));
            }
        };
    }


    /**
     * The bob offset is driven by the player's tick age. Only the translation bob fills is
     * applied, with its axes remapped: x·-0.05 to x, z·-0.05 to y, and y·-0.075 to z. E.g. a bob
     * translation of (2, 1, 4) becomes (-0.1, -0.2, -0.075).
     */
    private static void bobMatrixStack(MatrixStack stack, PlayerEntity player) {
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        ModifiedGunModel.bob(rotation, translation, player.field_70173_aa);
        transferStack(stack, new Perspective(new Vector3f(0, 0, 0), new Vector3f(translation.func_195899_a() * -0.05F, translation.func_195902_c() * -0.05F, translation.func_195900_b() * -0.075F), new Vector3f(1, 1, 1)));
        // While the player is off the ground and FP_JUMP_ANIMATION is on, the arm is moved a
        // further -0.1 along z.
        if(!player.func_233570_aj_() && AVAClientConfig.FP_JUMP_ANIMATION.get()) {
            stack.func_227861_a_(0, 0, -0.1F);
        }
    }

    /**
     * Applies a Perspective as translation, then rotations in degrees about X, Y and Z, then
     * scale. Each step acts in the frame left by the earlier ones, so the translation is not
     * scaled but changing the order would alter the result. Callers push before and pop after, so
     * these changes do not outlive one arm.
     */
    private static void transferStack(MatrixStack stack, Perspective perspective) {
        stack.func_227861_a_(perspective.translation.func_195899_a(), perspective.translation.func_195900_b(), perspective.translation.func_195902_c());
        stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(perspective.rotation.func_195899_a()));
        stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(perspective.rotation.func_195900_b()));
        stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(perspective.rotation.func_195902_c()));
        stack.func_227862_a_(perspective.scale.func_195899_a(), perspective.scale.func_195900_b(), perspective.scale.func_195902_c());
    }
}
