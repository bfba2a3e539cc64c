// Stand-in for Minecraft's PlayerInventory (intermediary class_1661).
package net.minecraft;

public class class_1661 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037), field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;

    public class_1799 method_7391() { return field_7547.get(field_7545); }
    /**
     * Takes only an empty slot; Minecraft merges matching stacks first.
     */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < 36; i++) if (field_7547.get(i).method_7960()) { field_7547.set(i, stack); return true; }
        return false;
    }
}
