// Stand-in for Minecraft's Identifier (intermediary class_2960).
package net.minecraft;

public class class_2960 implements Comparable<class_2960> {
    final String ns, path;

    public class_2960(String ns, String path) { this.ns = ns; this.path = path; }
    public class_2960(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }
    public String method_12832() { return path; }
    public String toString() { return ns + ":" + path; }
    public boolean equals(Object o) { return o instanceof class_2960 i && i.ns.equals(ns) && i.path.equals(path); }
    public int hashCode() { return toString().hashCode(); }
    /**
     * Orders by the full string, unlike Minecraft, which compares paths first and then namespaces.
     */
    public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
