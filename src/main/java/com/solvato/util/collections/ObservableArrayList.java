/*
 * An ArrayList that notifies its registered observers only when fireListChanged is called;
 * ordinary mutations such as add or remove notify nobody.
 */
package com.solvato.util.collections;

import java.util.ArrayList;
import java.util.Collection;

public class ObservableArrayList<E> extends ArrayList<E> implements ObservableList {
    /**
     * Created on the first registration and null until then, so firing or removing with no
     * observers does nothing.
     */
    private ArrayList<ListObserver> listeners;

    public ObservableArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    public ObservableArrayList() {

    }

    public ObservableArrayList(Collection<? extends E> c) {
        super(c);
    }

    @Override
    public  void addListObserver(ListObserver l) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(l);
    }

    @Override
    public void fireListChanged() {
        if (listeners == null) return;
        // Observers are called in registration order, and one registered twice is called twice.
        for (ListObserver l: listeners) {
            l.listChanged(this);
        }
    }

    @Override
    public boolean removeListObserver(ListObserver l) {
        if (listeners == null) return false;
        return listeners.remove(l);
    }
}
