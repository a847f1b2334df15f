/*
 * Checks how ObservableArrayList keeps observers: each registration is told once per
 * fireListChanged, in registration order, adding elements tells no one, and each removal drops
 * only one registration of the same observer.
 */
package com.solvato.util.collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObservableArrayListTest {

	@Test
	void observersToldOncePerRegistrationAndRemovedOneAtATime() {
		ObservableArrayList<String> list = new ObservableArrayList<String>();
		List<String> calls = new ArrayList<String>();
		ListObserver first = source -> {
			assertSame(list, source);
			calls.add("first");
		};
		ListObserver second = source -> calls.add("second");
		// Removing an observer that was never added returns false.
		assertFalse(list.removeListObserver(first));
		list.addListObserver(first);
		list.addListObserver(second);
		// Adding first a second time gives it a second registration rather than being ignored.
		list.addListObserver(first);
		list.add("a");
		// add does not notify; only an explicit fireListChanged does.
		assertTrue(calls.isEmpty());
		list.fireListChanged();
		assertEquals(List.of("first", "second", "first"), calls);
		calls.clear();
		assertTrue(list.removeListObserver(first));
		list.fireListChanged();
		// The earliest registration of first was the one removed, leaving second then first.
		assertEquals(List.of("second", "first"), calls);
		assertTrue(list.removeListObserver(first));
		// With both registrations gone, removing first again returns false.
		assertFalse(list.removeListObserver(first));
	}
}
