// Stand-in for Minecraft's PlayerManager (intermediary class_3324): players and operators.
package net.minecraft;

import java.util.*;

import com.mojang.authlib.GameProfile;

public class class_3324 {
    public final List<class_3222> field_14351 = new ArrayList<>();
    final Set<UUID> ops = new HashSet<>();

    public List<class_3222> method_14571() { return field_14351; }
    public class_3222 method_14566(String name) { for (class_3222 p : field_14351) if (p.method_5820().equalsIgnoreCase(name)) return p; return null; }
    /**
     * Only records the id, unlike Minecraft, which also resends the player's command tree.
     */
    public void method_14582(GameProfile profile) { ops.add(profile.getId()); }
    public void method_14604(GameProfile profile) { ops.remove(profile.getId()); }
    public boolean method_14569(GameProfile profile) { return ops.contains(profile.getId()); }
}
