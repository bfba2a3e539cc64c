// Stand-in for Minecraft's TypedActionResult (intermediary class_1271).
package net.minecraft;

public class class_1271<T> {
    final class_1269 result;
    final T value;

    public class_1271(class_1269 result, T value) { this.result = result; this.value = value; }
    public static <T> class_1271<T> method_29237(T value, boolean client) { return new class_1271<>(class_1269.method_29236(client), value); }
    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>(class_1269.field_5811, value); }
}
