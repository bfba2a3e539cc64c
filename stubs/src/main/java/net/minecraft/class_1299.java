// Stand-in for Minecraft's EntityType (intermediary class_1299): some of them.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /**
     * Cow, sheep and chicken get class_1429, and zombie, skeleton and creeper get class_1588;
     * Minecraft gives each its own entity class.
     */
    public static final class_1299<class_1429> field_6093 = reg("pig", class_1429::new), field_6085 = reg("cow", class_1429::new), field_6115 = reg("sheep", class_1429::new),
        field_6132 = reg("chicken", class_1429::new);
    public static final class_1299<class_1646> field_6077 = reg("villager", class_1646::new);
    public static final class_1299<class_1422> field_6070 = reg("cod", class_1422::new);
    public static final class_1299<class_1588> field_6051 = reg("zombie", class_1588::new), field_6137 = reg("skeleton", class_1588::new), field_6046 = reg("creeper", class_1588::new);
    public static final class_1299<class_1690> field_6121 = reg("boat", class_1690::new);
    public static final class_1299<class_1657> field_6097 = reg("player", (type, world) -> null);
    final class_4049<T> factory;
    final String id;

    class_1299(class_4049<T> factory, String id) { this.factory = factory; this.id = id; }
    static <T extends class_1297> class_1299<T> reg(String id, class_4049<T> factory) { return class_2378.method_10230(class_2378.field_11145, new class_2960(id), new class_1299<>(factory, id)); }
    public T method_5883(class_1937 world) { return factory.create(this, world); }
    public class_2561 method_5897() { return new class_2588("entity.minecraft." + id); }

    public interface class_4049<T extends class_1297> { T create(class_1299<T> type, class_1937 world); }
}
