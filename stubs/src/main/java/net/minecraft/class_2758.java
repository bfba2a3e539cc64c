// Stand-in for Minecraft's IntProperty (intermediary class_2758).
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.stream.IntStream;

public class class_2758 extends class_2769<Integer> {
    final List<Integer> values;

    class_2758(String name, int min, int max) { super(name); values = IntStream.rangeClosed(min, max).boxed().toList(); }
    /**
     * No range checks, unlike Minecraft, which throws when min is negative or max is not above
     * min.
     */
    public static class_2758 method_11867(String name, int min, int max) { return new class_2758(name, min, max); }
    public Collection<Integer> method_11898() { return values; }
}
