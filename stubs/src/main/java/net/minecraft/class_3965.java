// Stand-in for Minecraft's BlockHitResult (intermediary class_3965).
package net.minecraft;

public class class_3965 extends class_239 {
    final class_2350 side;
    final class_2338 pos;
    final boolean missed;

    /**
     * Drops the inside flag, which Minecraft stores and reports.
     */
    public class_3965(class_243 hit, class_2350 side, class_2338 pos, boolean inside) { this(false, hit, side, pos); }
    class_3965(boolean missed, class_243 hit, class_2350 side, class_2338 pos) { super(hit); this.missed = missed; this.side = side; this.pos = pos; }
    public static class_3965 method_17778(class_243 hit, class_2350 side, class_2338 pos) { return new class_3965(true, hit, side, pos); }
    public class_2338 method_17777() { return pos; }
    public class_2350 method_17780() { return side; }
    public class_239.class_240 method_17783() { return missed ? class_240.field_1333 : class_240.field_1332; }
}
