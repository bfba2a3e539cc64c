// Stand-in for Minecraft's NbtString (intermediary class_2519).
package net.minecraft;

public class class_2519 implements class_2520 {
    final String value;

    class_2519(String value) { this.value = value; }
    public static class_2519 method_23256(String s) { return new class_2519(s); }
    public byte method_10711() { return 8; }
    public class_2520 method_10707() { return this; }
    public String method_10714() { return value; }
    public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(value); }
    public int hashCode() { return value.hashCode(); }
    /**
     * Always uses double quotes; Minecraft uses single quotes when the text's first quote is a
     * double quote.
     */
    public String toString() { return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
