// Stand-in for Minecraft's PlayerListEntry (intermediary class_640).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    final GameProfile profile;

    class_640(GameProfile profile) { this.profile = profile; }
    public GameProfile method_2966() { return profile; }
}
