// Stand-in for Minecraft's NbtLong (intermediary class_2503).
package net.minecraft;

public class class_2503 extends class_2514 {
    final long value;

    class_2503(long value) { this.value = value; }
    public static class_2503 method_23251(long l) { return new class_2503(l); }
    public byte method_10711() { return 4; }
    public Number method_10702() { return value; }
    public String toString() { return value + "L"; }
}
