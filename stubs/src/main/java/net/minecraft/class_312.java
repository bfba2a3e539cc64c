// Stand-in for Minecraft's Mouse (intermediary class_312).
package net.minecraft;

public class class_312 {
    public boolean field_1783;

    public void method_1612() { field_1783 = true; }
}
