// Stand-in for Minecraft's NbtCompound (intermediary class_2487): a missing or other-type key reads as 0, "" or empty.
package net.minecraft;

import java.util.*;

/**
 * method_10566 stores a null value here, whereas Minecraft's NbtCompound throws
 * IllegalArgumentException for a null tag.
 */
public class class_2487 implements class_2520 {
    final Map<String, class_2520> entries = new HashMap<>();

    public class_2520 method_10566(String k, class_2520 v) { return entries.put(k, v); }
    public void method_10569(String k, int v) { entries.put(k, class_2497.method_23247(v)); }
    public void method_10556(String k, boolean v) { entries.put(k, class_2481.method_23234(v)); }
    public void method_10582(String k, String v) { entries.put(k, class_2519.method_23256(v)); }
    public void method_10539(String k, int[] v) { entries.put(k, new class_2495(v)); }
    public void method_10572(String k, List<Integer> v) { method_10539(k, v.stream().mapToInt(i -> i).toArray()); }
    public void method_10570(String k, byte[] v) { entries.put(k, new class_2479(v)); }
    public class_2520 method_10580(String k) { return entries.get(k); }
    public boolean method_10545(String k) { return entries.containsKey(k); }
    public boolean method_10573(String k, int type) { int t = entries.containsKey(k) ? entries.get(k).method_10711() : 0; return t == type || type == 99 && t >= 1 && t <= 6; }
    public void method_10551(String k) { entries.remove(k); }
    public Set<String> method_10541() { return entries.keySet(); }
    public int method_10550(String k) { return method_10573(k, 99) ? ((class_2514) entries.get(k)).method_10701() : 0; }
    public boolean method_10577(String k) { return method_10573(k, 99) && ((class_2514) entries.get(k)).method_10698() != 0; }
    public String method_10558(String k) { return method_10573(k, 8) ? entries.get(k).method_10714() : ""; }
    public int[] method_10561(String k) { return method_10573(k, 11) ? ((class_2495) entries.get(k)).value : new int[0]; }
    public byte[] method_10547(String k) { return method_10573(k, 7) ? ((class_2479) entries.get(k)).value : new byte[0]; }
    public class_2487 method_10562(String k) { return method_10573(k, 10) ? (class_2487) entries.get(k) : new class_2487(); }
    public class_2499 method_10554(String k, int type) {
        if (method_10573(k, 9)) { class_2499 l = (class_2499) entries.get(k); if (l.isEmpty() || l.type == type) return l; }
        return new class_2499();
    }
    public byte method_10711() { return 10; }
    public class_2487 method_10553() { class_2487 c = new class_2487(); entries.forEach((k, v) -> c.entries.put(k, v.method_10707())); return c; }
    public class_2520 method_10707() { return method_10553(); }
    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    public int hashCode() { return entries.hashCode(); }
    public String toString() {
        StringJoiner j = new StringJoiner(",", "{", "}");
        new TreeMap<>(entries).forEach((k, v) -> j.add((k.matches("[A-Za-z0-9._+-]+") ? k : class_2519.method_23256(k)) + ":" + v));
        return j.toString();
    }
}
