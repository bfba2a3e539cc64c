// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168).
package net.minecraft;

public class class_2168 {
    final class_1297 entity;

    public class_2168(class_1297 entity) { this.entity = entity; }
}
