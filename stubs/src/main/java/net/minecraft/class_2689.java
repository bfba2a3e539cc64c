// Stand-in for Minecraft's StateManager (intermediary class_2689).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2689<O, S> {
    final S defaultState;

    class_2689(S defaultState) { this.defaultState = defaultState; }
    public S method_11664() { return defaultState; }

    public static class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        /**
         * No checks here, unlike Minecraft, which throws on a repeated property name.
         */
        public class_2690<O, S> method_11667(class_2769<?>... props) { Collections.addAll(properties, props); return this; }
    }
}
