// Stand-in for Minecraft's Item (intermediary class_1792).
package net.minecraft;

import java.util.*;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();

    public class_1792(class_1793 settings) {}
    public class_1792 method_8389() { return this; }
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}
    public String toString() { return class_2378.field_11142.method_10221(this).method_12832(); }

    public static class class_1793 {
        /**
         * Ignores maxCount; Minecraft stores it as the stack limit.
         */
        public class_1793 method_7889(int maxCount) { return this; }
    }
}
