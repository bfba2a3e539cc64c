// Stand-in for Minecraft's LivingEntity (intermediary class_1309): effects stay once added.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    final Map<class_1291, class_1293> field_6280 = new HashMap<>();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }
    /**
     * Always stores and returns true; Minecraft can refuse or merge.
     */
    public boolean method_6092(class_1293 effect) { field_6280.put(effect.method_5579(), effect); return true; }
    public boolean method_6059(class_1291 effect) { return field_6280.containsKey(effect); }
}
