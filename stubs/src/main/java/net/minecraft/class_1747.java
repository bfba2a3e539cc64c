// Stand-in for Minecraft's BlockItem (intermediary class_1747): the sides share one world, so the server places.
package net.minecraft;

public class class_1747 extends class_1792 {
    final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) { super(settings); this.block = block; field_8003.put(block, this); }
    public class_1269 method_7884(class_1838 c) {
        class_1937 world = c.method_8045();
        class_2338 pos = world.method_8320(c.method_8037()).method_26215() ? c.method_8037() : c.method_8037().method_10093(c.method_8038());
        if (!world.method_8320(pos).method_26215()) return class_1269.field_5814;
        if (world.field_9236) return class_1269.field_5812;
        class_2680 state = block.method_9564();
        world.method_8501(pos, state);
        block.method_9567(world, pos, state, c.method_8036(), c.method_8041());
        // Always uses up one item; Minecraft skips this for a player in creative mode.
        c.method_8041().method_7934(1);
        return class_1269.field_21466;
    }
}
