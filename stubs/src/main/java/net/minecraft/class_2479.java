// Stand-in for Minecraft's NbtByteArray (intermediary class_2479).
package net.minecraft;

import java.util.Arrays;

public class class_2479 implements class_2520 {
    final byte[] value;

    public class_2479(byte[] value) { this.value = value; }
    public byte method_10711() { return 7; }
    public class_2520 method_10707() { return new class_2479(value.clone()); }
    public boolean equals(Object o) { return o instanceof class_2479 a && Arrays.equals(a.value, value); }
    public int hashCode() { return Arrays.hashCode(value); }
    /**
     * Gives only the length here, while Minecraft lists each byte.
     */
    public String toString() { return "[B;" + value.length + " bytes]"; }
}
