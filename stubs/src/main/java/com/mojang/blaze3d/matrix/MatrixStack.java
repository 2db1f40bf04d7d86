// Stand-in for Minecraft's MatrixStack (host), not its code: a stack of pose and normal matrices.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() {
        Matrix4f pose = new Matrix4f();
        pose.func_226591_a_();
        Matrix3f normal = new Matrix3f();
        normal.func_226119_c_();
        stack.addLast(new Entry(pose, normal));
    }

    public void func_227860_a_() {
        Entry top = stack.getLast();
        stack.addLast(new Entry(top.pose.func_226601_d_(), top.normal.func_226121_d_()));
    }

    public void func_227865_b_() {
        if (stack.size() == 1) throw new IllegalStateException("MatrixStack: cannot pop the root entry");
        stack.removeLast();
    }

    public void func_227861_a_(double x, double y, double z) {
        stack.getLast().pose.func_226595_a_(Matrix4f.func_226599_b_((float) x, (float) y, (float) z));
    }

    /** Scales the pose; the normal matrix takes the inverse scale (a uniform scale only keeps its sign). */
    public void func_227862_a_(float x, float y, float z) {
        Entry top = stack.getLast();
        top.pose.func_226595_a_(Matrix4f.func_226593_a_(x, y, z));
        if (x == y && y == z) {
            if (x < 0.0F) top.normal.func_226118_b_(Matrix3f.func_226117_b_(-1.0F, -1.0F, -1.0F));
            return; // positive (or zero) uniform scale leaves normal directions unchanged
        }
        // Inverse scale as cofactors (y*z, x*z, x*y) / (x*y*z); bare cofactors when a component is zero.
        double det = (double) x * y * z;
        double f = det == 0.0 ? 1.0 : 1.0 / det;
        top.normal.func_226118_b_(Matrix3f.func_226117_b_((float) (y * z * f), (float) (x * z * f), (float) (x * y * f)));
    }

    public void func_227863_a_(Quaternion q) {
        Entry top = stack.getLast();
        top.pose.func_226596_a_(q);
        top.normal.func_226115_a_(q);
    }

    public Entry func_227866_c_() { return stack.getLast(); }

    public boolean func_227867_d_() { return stack.size() == 1; }

    public static final class Entry {
        private final Matrix4f pose;
        private final Matrix3f normal;

        private Entry(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        public Matrix4f func_227870_a_() { return pose; }
        public Matrix3f func_227872_b_() { return normal; }
    }
}
