// Stand-in for Minecraft's DefaultedRegistry (intermediary class_2348): an unknown id gives the default entry.
package net.minecraft;

public class class_2348<T> extends class_2378<T> {
    final class_2960 defaultId;

    public class_2348(String defaultId) { this.defaultId = new class_2960(defaultId); }
    public T method_10223(class_2960 id) { T t = byId.get(id); return t != null ? t : byId.get(defaultId); }
}
