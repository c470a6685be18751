// Stands in for the game's DefaultedList / NonNullList (class_2371).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the game's list, this stub accepts null elements.
 */
public class class_2371<E> extends AbstractList<E> {
    private final List<E> list = new ArrayList<>();

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public E set(int index, E element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        list.add(index, element);
    }

    @Override
    public int size() {
        return list.size();
    }
}
