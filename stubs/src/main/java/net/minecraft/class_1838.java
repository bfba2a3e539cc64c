// Stand-in for Minecraft's ItemUsageContext (intermediary class_1838).
package net.minecraft;

public class class_1838 {
    final class_1937 world;
    final class_1657 player;
    final class_1268 hand;
    final class_1799 stack;
    final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) { this(player.field_6002, player, hand, player.method_5998(hand), hit); }
    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) { this.world = world; this.player = player; this.hand = hand; this.stack = stack; this.hit = hit; }
    public class_1937 method_8045() { return world; }
    public class_1657 method_8036() { return player; }
    public class_1799 method_8041() { return stack; }
    public class_2338 method_8037() { return hit.method_17777(); }
    public class_2350 method_8038() { return hit.method_17780(); }
}
