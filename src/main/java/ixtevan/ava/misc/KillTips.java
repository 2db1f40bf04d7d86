package ixtevan.ava.misc;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;

/**
 * The latest kills shown in the HUD's corner; each tip is kept for five seconds.
 */
public class KillTips
{
    private static final int LIFE_TICKS = 100;
    private final List<KillTip> tips = new ArrayList<>();

    public void add(KillTip tip)
    {
        tips.add(tip);
    }

    public List<KillTip> getTips()
    {
        return tips;
    }

    /** Called once a client tick; tips past their life are dropped. */
    public void tick()
    {
        tips.removeIf(tip -> ++tip.age >= LIFE_TICKS);
    }

    public static class KillTip
    {
        @Nullable
        private final PlayerEntity killer;
        private final Item weapon;
        private final PlayerEntity player;
        private int age;

        public KillTip(@Nullable PlayerEntity killer, Item weapon, PlayerEntity player)
        {
            this.killer = killer;
            this.weapon = weapon;
            this.player = player;
        }

        public PlayerEntity getPlayer() { return player; }

        @Nullable
        public PlayerEntity getKiller() { return killer; }

        public boolean hasKiller() { return killer != null; }

        public Item getWeapon() { return weapon; }
    }
}
