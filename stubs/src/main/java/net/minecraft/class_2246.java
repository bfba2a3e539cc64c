// Stand-in for Minecraft's Blocks (intermediary class_2246): the blocks the mod and the ground name.
package net.minecraft;

public class class_2246 {
    /**
     * Each block is a plain class_2248 without properties or a block entity, and each block given
     * no material gets field_15914, as bedrock and stone do; in Minecraft, chests, furnaces,
     * hoppers and similar blocks have their own classes and block entities.
     */
    public static final class_2248 field_10124 = reg("air", class_3614.field_15959), field_10382 = reg("water", class_3614.field_15920), field_10164 = reg("lava", class_3614.field_15922),
        field_9987 = reg("bedrock", class_3614.field_15914), field_10340 = reg("stone", class_3614.field_15914), field_10219 = reg("grass_block", class_3614.field_15945),
        field_10418 = reg("coal_ore"), field_29219 = reg("deepslate_coal_ore"), field_10381 = reg("coal_block"),
        field_10212 = reg("iron_ore"), field_29027 = reg("deepslate_iron_ore"), field_10085 = reg("iron_block"),
        field_33508 = reg("raw_iron_block"), field_10201 = reg("diamond_block"), field_10442 = reg("diamond_ore"),
        field_29029 = reg("deepslate_diamond_ore"), field_10205 = reg("gold_block"), field_10571 = reg("gold_ore"),
        field_29026 = reg("deepslate_gold_ore"), field_23077 = reg("nether_gold_ore"), field_33510 = reg("raw_gold_block"),
        field_10441 = reg("lapis_block"), field_10090 = reg("lapis_ore"), field_29028 = reg("deepslate_lapis_ore"),
        field_10002 = reg("redstone_block"), field_10080 = reg("redstone_ore"), field_29030 = reg("deepslate_redstone_ore"),
        field_27119 = reg("copper_block"), field_27120 = reg("copper_ore"), field_33509 = reg("raw_copper_block"),
        field_29221 = reg("deepslate_copper_ore"), field_10153 = reg("quartz_block"), field_10213 = reg("nether_quartz_ore"),
        field_10234 = reg("emerald_block"), field_10013 = reg("emerald_ore"), field_29220 = reg("deepslate_emerald_ore"),
        field_22109 = reg("ancient_debris"), field_22108 = reg("netherite_block"), field_27159 = reg("amethyst_block"),
        field_27161 = reg("budding_amethyst"), field_27162 = reg("amethyst_cluster"), field_10034 = reg("chest"),
        field_10181 = reg("furnace"), field_10200 = reg("dispenser"), field_10228 = reg("dropper"),
        field_10312 = reg("hopper"), field_16328 = reg("barrel"), field_10380 = reg("trapped_chest"),
        field_10443 = reg("ender_chest"), field_10603 = reg("shulker_box"), field_10327 = reg("beacon"),
        field_10540 = reg("obsidian"), field_22423 = reg("crying_obsidian"), field_10260 = reg("spawner");

    static class_2248 reg(String id) { return reg(id, class_3614.field_15914); }
    static class_2248 reg(String id, class_3614 material) { return class_2378.method_10230(class_2378.field_11146, new class_2960(id), new class_2248(class_4970.class_2251.method_9637(material))); }
}
