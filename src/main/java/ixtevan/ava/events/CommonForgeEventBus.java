/*
 * On each death of a living entity that implements IMob, and only where func_201670_d is false, a
 * kit may drop at the entity's position. It is an ammo kit or a first aid kit, picked by
 * RAND.nextBoolean with even odds.
 */
package ixtevan.ava.events;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ixtevan.ava.entities.kits.AmmoKitEntity;
import ixtevan.ava.entities.kits.FirstAidKitEntity;
import ixtevan.ava.misc.cap.WorldData;

@Mod.EventBusSubscriber(modid = "ava")
public class CommonForgeEventBus extends AVACommonEvent
{
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event)
    {
        LivingEntity entity = event.getEntityLiving();
        if (entity instanceof IMob)
        {
            World world = entity.func_130014_f_();
            if (!world.func_201670_d())
            {
                // nextFloat is at least 0 and below 1, so a chance of 0.25 drops on about one
                // death in four; 0 never drops, and 1 or more always does.
                if (RAND.nextFloat() < WorldData.getCap(world).getMobDropsKitsChance())
                    world.func_217376_c(
                            RAND.nextBoolean() ?
                            new AmmoKitEntity(world, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()) :
                            new FirstAidKitEntity(world, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())
                    );
            }
        }
    }
}
