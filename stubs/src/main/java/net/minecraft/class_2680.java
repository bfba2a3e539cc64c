// Stand-in for Minecraft's BlockState (intermediary class_2680): one instance per value combination.
package net.minecraft;

import java.util.*;

/**
 * toString prints the value map in braces with ", " between entries, not Minecraft's
 * [name=value,...] form.
 */
public class class_2680 {
    final class_2248 block;
    final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { this.block = block; this.values = values; }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(property + " not in " + block);
        return (T) values.get(property);
    }
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(property + " not in " + block);
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException(value + " not allowed for " + property);
        Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(property, value);
        return block.states.computeIfAbsent(m, k -> new class_2680(block, k));
    }
    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block.field_23158 == class_3614.field_15959; }
    public class_3620 method_26205(class_1922 world, class_2338 pos) { return block.method_26403(); }
    public boolean method_26216(class_1922 world, class_2338 pos) { return block.field_23158.field_15911; }
    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
