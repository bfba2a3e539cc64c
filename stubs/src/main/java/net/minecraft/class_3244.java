// Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244): only named.
package net.minecraft;

public class class_3244 {}
