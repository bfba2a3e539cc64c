// Stand-in for Minecraft's GameOptions (intermediary class_315).
package net.minecraft;

public class class_315 {
    public int field_1868;
    public boolean field_1842;
}
