// Stand-in for Minecraft's Block (intermediary class_2248): states built from method_9515.
package net.minecraft;

import java.util.*;

public class class_2248 extends class_4970 implements class_1935 {
    final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 field_10646;

    public class_2248(class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        // Only this one state is built, with each property at its first value; Minecraft's state
        // manager holds every combination.
        for (class_2769<?> p : builder.properties) values.put(p, p.method_11898().iterator().next());
        class_2680 state = new class_2680(this, values);
        states.put(values, state);
        field_10647 = new class_2689<>(state);
        field_10646 = state;
    }
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
    protected final void method_9590(class_2680 state) { field_10646 = state; }
    public final class_2680 method_9564() { return field_10646; }
    public class_2689<class_2248, class_2680> method_9595() { return field_10647; }
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, Random random) {}
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {}
    public class_1792 method_8389() { return class_1792.field_8003.getOrDefault(this, class_1802.field_8162); }
    public String toString() { return "Block{" + class_2378.field_11146.method_10221(this) + "}"; }
}
