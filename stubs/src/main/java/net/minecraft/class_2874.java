// Stand-in for Minecraft's DimensionType (intermediary class_2874): the dimension ids.
package net.minecraft;

public class class_2874 {
    public static final class_2960 field_26753 = new class_2960("the_nether"), field_26754 = new class_2960("the_end");
}
