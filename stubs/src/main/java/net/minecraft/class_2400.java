// Stand-in for Minecraft's DefaultParticleType (intermediary class_2400).
package net.minecraft;

public class class_2400 implements class_2394 {
    final String id;

    class_2400(String id) { this.id = id; }
    public String method_10293() { return id; }
}
