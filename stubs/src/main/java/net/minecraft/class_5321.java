// Stand-in for Minecraft's RegistryKey (intermediary class_5321): one instance per registry and value.
package net.minecraft;

import java.util.*;

/**
 * toString is Object's, not Minecraft's ResourceKey[registry / value] form.
 */
public class class_5321<T> {
    static final Map<String, class_5321<?>> INSTANCES = new HashMap<>();
    final class_2960 registry, value;

    class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }
    @SuppressWarnings("unchecked")
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return (class_5321<T>) of(registry.value, value); }
    @SuppressWarnings("unchecked")
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { return (class_5321<class_2378<T>>) of(new class_2960("root"), registry); }
    static class_5321<?> of(class_2960 r, class_2960 v) { return INSTANCES.computeIfAbsent(r + "|" + v, k -> new class_5321<>(r, v)); }
    public class_2960 method_29177() { return value; }
}
