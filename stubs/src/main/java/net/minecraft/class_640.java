// Stand-in for Minecraft's PlayerListEntry (intermediary class_640); a player's skin texture is named after the player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    final GameProfile profile;

    class_640(GameProfile profile) { this.profile = profile; }
    public GameProfile method_2966() { return profile; }
    public class_2960 method_2968() { return new class_2960("minecraft", "skins/" + profile.getName().toLowerCase(java.util.Locale.ROOT)); }
}
