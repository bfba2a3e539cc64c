// Stand-in for Minecraft's Registry (intermediary class_2378); loading it registers the vanilla entries.
package net.minecraft;

import java.util.*;

public class class_2378<T> implements Iterable<T> {
    public static final class_5321<class_2378<class_1937>> field_25298 = class_5321.method_29180(new class_2960("dimension"));
    public static final class_5321<class_2378<class_1959>> field_25114 = class_5321.method_29180(new class_2960("worldgen/biome"));
    public static final class_2348<class_2248> field_11146 = new class_2348<>("air");
    public static final class_2348<class_1792> field_11142 = new class_2348<>("air");
    public static final class_2348<class_1299<?>> field_11145 = new class_2348<>("pig");
    public static final class_2378<class_2591<?>> field_11137 = new class_2378<>();
    public static final class_2378<class_1291> field_11159 = new class_2378<>();
    final Map<class_2960, T> byId = new LinkedHashMap<>();
    final Map<T, class_2960> ids = new IdentityHashMap<>();

    static { Object[] bootstrap = {class_2246.field_10124, class_1802.field_8162, class_1299.field_6093, class_1294.field_5904}; }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { registry.byId.put(id, entry); registry.ids.put(entry, id); return entry; }
    public T method_10223(class_2960 id) { return byId.get(id); }
    /**
     * Gives null for an unregistered entry, in class_2348 too; Minecraft's defaulted registries
     * give their default id.
     */
    public class_2960 method_10221(T entry) { return ids.get(entry); }
    public Set<class_2960> method_10235() { return Collections.unmodifiableSet(byId.keySet()); }
    public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
}
