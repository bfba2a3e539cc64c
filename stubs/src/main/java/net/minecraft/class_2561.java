// Stand-in for Minecraft's Text (intermediary class_2561).
package net.minecraft;

public interface class_2561 {
    String getString();
    static class_2561 method_30163(String s) { return new class_2585(s); }
}
