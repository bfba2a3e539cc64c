// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): main hand = selected hotbar slot.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    final GameProfile profile;
    public final class_1661 field_7514 = new class_1661();

    /**
     * The player stands at pos.y itself here, while Minecraft's constructor adds 1 to the height.
     */
    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) { super(class_1299.field_6097, world); this.profile = profile; method_5808(pos.x + .5, pos.y, pos.z + .5, yaw, 0); }
    public GameProfile method_7334() { return profile; }
    public class_1661 method_31548() { return field_7514; }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? field_7514.method_7391() : field_7514.field_7544.get(0); }
    public class_2561 method_5477() { return new class_2585(profile.getName()); }
    public String method_5820() { return profile.getName(); }
}
