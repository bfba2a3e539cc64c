// Stand-in for Minecraft's ItemStack (intermediary class_1799): item, count, NBT.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    final class_1792 item;
    int count;
    class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7934(int n) { count -= n; }
    public class_2487 method_7969() { return nbt; }
    public class_2487 method_7948() { if (nbt == null) nbt = new class_2487(); return nbt; }
    public void method_7980(class_2487 nbt) { this.nbt = nbt; }
    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) { if (!method_7960()) item.method_7888(this, world, entity, slot, selected); }
    /**
     * Appends the NBT when present; Minecraft prints only count and item.
     */
    public String toString() { return method_7947() + " " + method_7909() + (nbt == null ? "" : " " + nbt); }
}
