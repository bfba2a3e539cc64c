// Stand-in for Minecraft's BaseText (intermediary class_2554): a text and its formatting, compared by value.
package net.minecraft;

public abstract class class_2554 implements class_5250 {
    public class_124 formatting;

    public class_5250 method_27692(class_124 f) { formatting = f; return this; }
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
    public String toString() { return getString() + "|" + formatting; }
}
