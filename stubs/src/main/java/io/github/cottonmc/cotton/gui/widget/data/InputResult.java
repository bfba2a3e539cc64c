// Stand-in for LibGui's InputResult: whether a widget used an input event.
package io.github.cottonmc.cotton.gui.widget.data;

public enum InputResult {
    PROCESSED, IGNORED
}
