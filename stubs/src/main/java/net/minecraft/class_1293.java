// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293).
package net.minecraft;

public class class_1293 {
    final class_1291 type;

    public class_1293(class_1291 type, int duration) { this.type = type; }
    public class_1291 method_5579() { return type; }
}
