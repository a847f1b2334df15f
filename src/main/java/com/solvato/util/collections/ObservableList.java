/*
 * Contract for registering and removing change observers and notifying them on demand.
 */
package com.solvato.util.collections;

public interface ObservableList {

    void addListObserver(ListObserver l);

    boolean removeListObserver(ListObserver l);

    void fireListChanged();
}
