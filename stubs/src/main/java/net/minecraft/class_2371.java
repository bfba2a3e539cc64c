// Stand-in for Minecraft's DefaultedList (intermediary class_2371): fixed size.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    final List<E> delegate;

    class_2371(List<E> delegate) { this.delegate = delegate; }
    public static <E> class_2371<E> method_10213(int size, E initial) { return new class_2371<>(new ArrayList<>(Collections.nCopies(size, initial))); }
    public E get(int i) { return delegate.get(i); }
    /**
     * Accepts null; Minecraft's list rejects it.
     */
    public E set(int i, E e) { return delegate.set(i, e); }
    public int size() { return delegate.size(); }
}
