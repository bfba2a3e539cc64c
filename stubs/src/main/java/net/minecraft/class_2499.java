// Stand-in for Minecraft's NbtList (intermediary class_2499): tags of one type.
package net.minecraft;

import java.util.*;

/**
 * Equality comes from AbstractList, so a plain List with equal elements counts as equal here;
 * Minecraft's NbtList equals only another NbtList.
 */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    final List<class_2520> value = new ArrayList<>();
    byte type;

    public class_2520 get(int i) { return value.get(i); }
    public int size() { return value.size(); }
    public class_2520 set(int i, class_2520 e) { check(e); return value.set(i, e); }
    public void add(int i, class_2520 e) { check(e); value.add(i, e); type = e.method_10711(); }
    public class_2520 remove(int i) { class_2520 e = value.remove(i); if (value.isEmpty()) type = 0; return e; }
    void check(class_2520 e) { if (type != 0 && e.method_10711() != type) throw new UnsupportedOperationException("Trying to add tag of type " + e.method_10711() + " to list of " + type); }
    public byte method_10711() { return 9; }
    public class_2520 method_10707() { class_2499 l = new class_2499(); for (class_2520 e : value) l.add(e.method_10707()); return l; }
    public class_2487 method_10602(int i) { return i >= 0 && i < size() && get(i) instanceof class_2487 c ? c : new class_2487(); }
    public String method_10608(int i) { return i >= 0 && i < size() ? get(i).method_10714() : ""; }
    public String toString() { StringJoiner j = new StringJoiner(",", "[", "]"); value.forEach(e -> j.add(e.toString())); return j.toString(); }
}
