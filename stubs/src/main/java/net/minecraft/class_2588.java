// Stand-in for Minecraft's TranslatableText (intermediary class_2588): no language loaded, so it reads as its key.
package net.minecraft;

public class class_2588 extends class_2554 {
    final String key;

    public class_2588(String key) { this.key = key; }
    public String getString() { return key; }
}
