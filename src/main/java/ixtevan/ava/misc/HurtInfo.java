package ixtevan.ava.misc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.vector.Vector3d;

/**
 * Where the latest hits on the local player came from; each entry is kept for two seconds.
 */
public class HurtInfo
{
    private static final int LIFE_TICKS = 40;
    private final List<Info> info = new ArrayList<>();

    public void add(Vector3d attackerPos)
    {
        info.add(new Info(attackerPos));
    }

    public List<Info> getInfo()
    {
        return info;
    }

    /** Called once a client tick; entries past their life are dropped. */
    public void tick()
    {
        info.removeIf(entry -> ++entry.age >= LIFE_TICKS);
    }

    public static class Info
    {
        public final Vector3d attackerPos;
        private int age;

        public Info(Vector3d attackerPos)
        {
            this.attackerPos = attackerPos;
        }
    }
}
