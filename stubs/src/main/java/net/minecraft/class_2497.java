// Stand-in for Minecraft's NbtInt (intermediary class_2497).
package net.minecraft;

public class class_2497 extends class_2514 {
    final int value;

    class_2497(int value) { this.value = value; }
    /**
     * Always a new instance, unlike Minecraft, which caches small values.
     */
    public static class_2497 method_23247(int i) { return new class_2497(i); }
    public byte method_10711() { return 3; }
    public Number method_10702() { return value; }
    public String toString() { return "" + value; }
}
