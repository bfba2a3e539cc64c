// Stand-in for Minecraft's AbstractBlock (intermediary class_4970): default behaviour does nothing.
package net.minecraft;

import java.util.Random;

public abstract class class_4970 {
    protected final class_3614 field_23158;
    protected final boolean field_23161;

    public class_4970(class_2251 settings) { field_23158 = settings.field_10668; field_23161 = settings.field_10661; }
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, Random random) {}
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {}
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }
    public boolean method_9498(class_2680 state) { return false; }
    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) { return 0; }
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    public class_3620 method_26403() { return field_23158.field_15944; }

    public static class class_2251 {
        final class_3614 field_10668;
        boolean field_10661;

        class_2251(class_3614 material) { field_10668 = material; }
        public static class_2251 method_9637(class_3614 material) { return new class_2251(material); }
        public class_2251 method_9640() { field_10661 = true; return this; }
    }
}
