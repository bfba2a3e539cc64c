// Stand-in for Minecraft's LiteralText (intermediary class_2585).
package net.minecraft;

public class class_2585 extends class_2554 {
    final String string;

    public class_2585(String string) { this.string = string; }
    public String getString() { return string; }
}
