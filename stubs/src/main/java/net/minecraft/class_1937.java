// Stand-in for Minecraft's World (intermediary class_1937): one dimension; a server world (class_3218) holds the state and its client
// world (class_638) shares it: blocks set over a flat ground (bedrock at y -64, stone to 62, grass at 63), block entities, redstone
// power per position, the biome (`biome`), entities, players, time, weather, and the particles, sounds and explosions.
package net.minecraft;

import java.util.*;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = key("overworld"), field_25180 = key("the_nether"), field_25181 = key("the_end");
    public final boolean field_9236;
    public final Random field_9229 = new Random();
    final class_5321<class_1937> key;
    final MinecraftServer server;
    final class_1937 w;
    public final Map<class_2338, class_2680> blocks;
    public final Map<class_2338, class_2586> blockEntities;
    public final Map<class_2338, Integer> power;
    public final List<class_1297> entities;
    final List<class_1657> players;
    public final List<String> particles, sounds;
    public final List<class_1927> explosions;
    public class_5321<class_1959> biome = class_1972.field_9451;
    long time, timeOfDay;
    boolean raining, thundering;
    int top = 63;

    static class_5321<class_1937> key(String id) { return class_5321.method_29179(class_2378.field_25298, new class_2960(id)); }
    protected class_1937(class_5321<class_1937> key, MinecraftServer server, class_1937 shared) {
        this.key = key; this.server = server; field_9236 = shared != null; w = field_9236 ? shared : this;
        blocks = field_9236 ? w.blocks : new HashMap<>(); blockEntities = field_9236 ? w.blockEntities : new LinkedHashMap<>();
        power = field_9236 ? w.power : new HashMap<>();
        entities = field_9236 ? w.entities : new ArrayList<>(); players = field_9236 ? w.players : new ArrayList<>();
        particles = field_9236 ? w.particles : new ArrayList<>(); sounds = field_9236 ? w.sounds : new ArrayList<>();
        explosions = field_9236 ? w.explosions : new ArrayList<>();
    }
    public class_5321<class_1937> method_27983() { return key; }
    public MinecraftServer method_8503() { return server; }
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blocks.get(pos);
        return s != null ? s : (pos.y == -64 ? class_2246.field_9987 : pos.y > -64 && pos.y < 63 ? class_2246.field_10340 : pos.y == 63 ? class_2246.field_10219 : class_2246.field_10124).method_9564();
    }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    /**
     * Sends no block or neighbour updates; in Minecraft this overload also notifies neighbours and
     * clients.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        if (!state.method_26215()) w.top = Math.max(w.top, pos.y);
        if (old.block != state.block) {
            blockEntities.remove(pos);
            class_2586 be = state.block instanceof class_2343 p ? p.method_10123(pos, state) : null;
            if (be != null) blockEntities.put(pos, be);
        }
        return true;
    }
    public class_2791 method_22350(class_2338 pos) { return new class_2791(this); }
    /**
     * Reads the level stored by setPower, 0 if none; Minecraft computes it from the power the six
     * neighbours emit.
     */
    public int method_8482(class_2338 pos) { return power.getOrDefault(pos, 0); }
    public boolean method_8479(class_2338 pos) { return method_8482(pos) > 0; }
    // Host: sets the redstone power received at pos, then sends the neighbour update to the block there and to its neighbours.
    public void setPower(class_2338 pos, int level) {
        power.put(pos, level);
        class_2248 from = method_8320(pos).block;
        for (int i = -1; i < 6; i++) {
            class_2338 p = i < 0 ? pos : pos.method_10093(class_2350.values()[i]);
            class_2680 s = method_8320(p);
            s.block.method_9612(s, this, p, from, pos, false);
        }
    }
    public long method_8510() { return w.time; }
    public long method_8532() { return w.timeOfDay; }
    public boolean method_8419() { return w.raining; }
    public boolean method_8546() { return w.raining && w.thundering; }
    public Optional<class_5321<class_1959>> method_31081(class_2338 pos) { return Optional.of(w.biome); }
    public class_1959 method_23753(class_2338 pos) { return class_1959.BY_KEY.get(method_31081(pos).get()); }
    public List<class_1657> method_18456() { return players; }
    /**
     * Tests only each entity's position against the half-open box; Minecraft takes entities whose
     * bounding boxes intersect it.
     */
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> all = new ArrayList<>(entities);
        all.addAll(players);
        all.removeIf(e -> e == except || !box.method_1008(e.x, e.y, e.z));
        return all;
    }
    public boolean method_8649(class_1297 entity) { entity.field_6002 = w; return entities.add(entity); }
    /**
     * Records the particle on both sides; Minecraft's base World does nothing here, and only the
     * client world overrides it.
     */
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) { particles.add(String.format("%s %.2f %.2f %.2f", particle.method_10293(), x, y, z)); }
    /**
     * Clears each non-air block within radius power, and ignores blast resistance, drops, entities
     * and fire; Minecraft casts rays that weaken as they go.
     */
    public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean fire, class_1927.class_4179 type) {
        class_1927 ex = new class_1927(this, entity, x, y, z, power, fire, type);
        explosions.add(ex);
        int r = (int) Math.ceil(power);
        if (type != class_1927.class_4179.field_18685) for (int i = -r; i <= r; i++) for (int j = -r; j <= r; j++) for (int k = -r; k <= r; k++) {
            class_2338 p = new class_2338(x + i, y + j, z + k);
            if (i * i + j * j + k * k <= power * power && !method_8320(p).method_26215()) method_8501(p, class_2246.field_10124.method_9564());
        }
        return ex;
    }
    // Host: a tick of this side runs the block entity tickers, then the inventory ticks (all players', or the client player's).
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (class_2338 p : new ArrayList<>(blockEntities.keySet())) {
            class_2586 be = blockEntities.get(p);
            class_2680 s = method_8320(p);
            class_5558 ticker = be != null && s.block instanceof class_2343 bp ? bp.method_31645(this, s, be.method_11017()) : null;
            if (ticker != null) ticker.tick(this, p, s, be);
        }
        for (class_1657 pl : new ArrayList<>(players)) {
            if (field_9236 && pl != class_310.method_1551().field_1724) continue;
            class_1661 inv = pl.field_7514;
            for (int i = 0; i < 36; i++) inv.field_7547.get(i).method_7917(this, pl, i, i == inv.field_7545);
            inv.field_7544.get(0).method_7917(this, pl, 40, false);
        }
    }
}
