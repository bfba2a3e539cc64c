// Stand-in for Minecraft's BlockEntity (intermediary class_2586).
package net.minecraft;

public class class_2586 {
    final class_2591<?> field_11864;
    protected final class_2338 field_11867;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { field_11864 = type; field_11867 = pos; }
    public class_2338 method_11016() { return field_11867; }
    public class_2591<?> method_11017() { return field_11864; }
    protected void method_11007(class_2487 nbt) {}
    public void method_11014(class_2487 nbt) {}
    public final class_2487 method_38244() { class_2487 nbt = new class_2487(); method_11007(nbt); return nbt; }
    public class_2487 method_16887() { return new class_2487(); }
    public class_2596 method_38235() { return null; }
    /**
     * Does nothing in this stub, unlike Minecraft, which marks the chunk as changed and updates
     * nearby comparators.
     */
    public void method_5431() {}
}
