// Stand-in for Minecraft's MatrixStack (intermediary class_4587): a stack of 2D transforms (translate, scale, z rotation) applied to recorded positions.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    // {a, b, c, d, tx, ty}: x' = a*x + c*y + tx, y' = b*x + d*y + ty
    private final Deque<double[]> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new double[]{1, 0, 0, 1, 0, 0}); }
    public void method_22903() { stack.push(stack.peek().clone()); }
    public void method_22909() { stack.pop(); }

    public void method_22904(double x, double y, double z) {
        double[] m = stack.peek();
        m[4] += m[0] * x + m[2] * y;
        m[5] += m[1] * x + m[3] * y;
    }

    public void method_22905(float x, float y, float z) {
        double[] m = stack.peek();
        m[0] *= x;
        m[1] *= x;
        m[2] *= y;
        m[3] *= y;
    }

    public void method_22907(class_1158 q) {
        double r = 2 * Math.atan2(q.z, q.w), cos = Math.cos(r), sin = Math.sin(r);
        double[] m = stack.peek();
        double a = m[0], b = m[1];
        m[0] = a * cos + m[2] * sin;
        m[1] = b * cos + m[3] * sin;
        m[2] = m[2] * cos - a * sin;
        m[3] = m[3] * cos - b * sin;
    }

    public int[] apply(float x, float y) {
        double[] m = stack.peek();
        return new int[]{(int) Math.round(m[0] * x + m[2] * y + m[4]), (int) Math.round(m[1] * x + m[3] * y + m[5])};
    }
}
