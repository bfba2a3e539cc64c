// Stand-in for Minecraft's ServerWorld (intermediary class_3218): holds a dimension's state. A tick advances time and gives
// each set block that has random ticks one, at a chance of 1 in 20; randomTickAll() gives each one now.
package net.minecraft;

import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, class_5321<class_1937> key) { super(key, server, null); }
    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) { this.raining = raining; this.thundering = thundering; }
    public void tick() {
        time++;
        timeOfDay++;
        for (class_2338 p : new ArrayList<>(blocks.keySet())) if (field_9229.nextInt(20) == 0) randomTick(p);
        super.tick();
    }
    public void randomTickAll() { for (class_2338 p : new ArrayList<>(blocks.keySet())) randomTick(p); }
    void randomTick(class_2338 pos) { class_2680 s = method_8320(pos); if (s.block.field_23161) s.block.method_9514(s, this, pos, field_9229); }
}
