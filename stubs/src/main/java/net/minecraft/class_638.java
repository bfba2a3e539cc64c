// Stand-in for Minecraft's ClientWorld (intermediary class_638): shares its server world's state; a tick gives each set block a display tick.
package net.minecraft;

import java.util.ArrayList;

public class class_638 extends class_1937 {
    public class_638(class_3218 world) { super(world.key, world.server, world); }
    public void tick() {
        for (class_2338 p : new ArrayList<>(blocks.keySet())) { class_2680 s = method_8320(p); s.block.method_9496(s, this, p, field_9229); }
        super.tick();
    }
}
