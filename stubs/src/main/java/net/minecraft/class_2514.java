// Stand-in for Minecraft's AbstractNbtNumber (intermediary class_2514).
package net.minecraft;

public abstract class class_2514 implements class_2520 {
    public abstract Number method_10702();
    public int method_10701() { return method_10702().intValue(); }
    public byte method_10698() { return method_10702().byteValue(); }
    public class_2520 method_10707() { return this; }
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((class_2514) o).method_10702().equals(method_10702()); }
    public int hashCode() { return method_10702().hashCode(); }
}
