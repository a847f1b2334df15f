/*
 * Callback receiving the list whose owner fired a change notification.
 */
package com.solvato.util.collections;

import java.util.List;

public interface ListObserver {

    public void listChanged(List source);

}
