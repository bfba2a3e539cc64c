// Stand-in for Minecraft's Biome (intermediary class_1959): cold below 0.15; foliage from temperature and downfall.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1959 {
    static final Map<class_5321<class_1959>, class_1959> BY_KEY = new HashMap<>();
    final float temperature, downfall;
    final class_1961 category;

    class_1959(float temperature, float downfall, class_1961 category) { this.temperature = temperature; this.downfall = downfall; this.category = category; }
    public float method_8712() { return temperature; }
    public float method_8715() { return downfall; }
    public class_1961 method_8688() { return category; }
    /**
     * Ignores pos; in Minecraft the temperature drops with height, so high blocks can be cold.
     */
    public boolean method_33599(class_2338 pos) { return temperature < 0.15F; }
    public int method_8698() {
        float t = Math.max(0, Math.min(1, temperature)), d = Math.max(0, Math.min(1, downfall)) * t;
        return (0x30 + (int) (0x60 * (1 - t))) << 16 | (0x80 + (int) (0x50 * d)) << 8 | 0x30;
    }

    public enum class_1961 {
        NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THE_END, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER, UNDERGROUND, MOUNTAIN;

        public String method_15434() { return name().toLowerCase(); }
    }
}
