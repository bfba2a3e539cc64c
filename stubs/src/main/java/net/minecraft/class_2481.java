// Stand-in for Minecraft's NbtByte (intermediary class_2481).
package net.minecraft;

public class class_2481 extends class_2514 {
    final byte value;

    class_2481(byte value) { this.value = value; }
    /**
     * Always builds a new tag, unlike Minecraft, which returns shared cached instances.
     */
    public static class_2481 method_23234(boolean b) { return new class_2481((byte) (b ? 1 : 0)); }
    public byte method_10711() { return 1; }
    public Number method_10702() { return value; }
    public String toString() { return value + "b"; }
}
