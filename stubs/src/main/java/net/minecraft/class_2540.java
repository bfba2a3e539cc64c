// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): values read in the order written.
package net.minecraft;

import java.util.ArrayDeque;

public class class_2540 {
    /**
     * Keeps the written objects in a queue rather than bytes as Minecraft does, so reading a
     * different type than was written fails with a cast error instead of misreading bytes.
     */
    final ArrayDeque<Object> values = new ArrayDeque<>();

    class_2540 put(Object o) { values.add(o); return this; }
    @SuppressWarnings("unchecked")
    <T> T take() { return (T) values.remove(); }
    public class_2540 writeInt(int i) { return put(i); }
    public int readInt() { return take(); }
    public class_2540 writeLong(long l) { return put(l); }
    public long readLong() { return take(); }
    public class_2540 writeBoolean(boolean b) { return put(b); }
    public boolean readBoolean() { return take(); }
    public class_2540 method_10814(String s) { return put(s); }
    public String method_19772() { return take(); }
    public class_2540 method_10794(class_2487 nbt) { return put(nbt == null ? "null nbt" : nbt.method_10553()); }
    public class_2487 method_10798() { Object o = take(); return o instanceof class_2487 c ? c : null; }
    public class_2540 method_10807(class_2338 pos) { return put(pos); }
    public class_2338 method_10811() { return take(); }
    public class_2540 method_10812(class_2960 id) { return put(id); }
    public class_2960 method_10810() { return take(); }
    public class_2540 method_10806(int[] a) { return put(a.clone()); }
    public int[] method_10787() { return take(); }
}
