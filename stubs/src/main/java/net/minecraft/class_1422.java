// Stand-in for Minecraft's FishEntity (intermediary class_1422).
package net.minecraft;

public class class_1422 extends class_1309 {
    public class_1422(class_1299<? extends class_1422> type, class_1937 world) { super(type, world); }
}
