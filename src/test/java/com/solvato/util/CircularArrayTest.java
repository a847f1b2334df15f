/*
 * Checks that a fixed-capacity CircularArray overwrites its oldest slot once full, and that set
 * and sort act in place on the buffer.
 */
package com.solvato.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CircularArrayTest {

	@Test
	void addWrapsRoundAtCapacityThenSetAndSort() {
		CircularArray<Double> array = new CircularArray<Double>(3, Double.class);
		// An untouched slot of a Double array reads as 0.0.
		assertEquals(0.0, array.get(2));
		for (double value : new double[] { 5, 1, 4, 2 })
			array.add(value);
		// Into three slots 5, 1 and 4 fill 0 to 2, then 2 overwrites slot 0.
		assertArrayEquals(new Double[] { 2.0, 1.0, 4.0 }, array.getBuffer());
		array.set(1, 9.0);
		array.sort();
		// After set(1, 9.0) the buffer is [2, 9, 4], which sorts to [2, 4, 9].
		assertArrayEquals(new Double[] { 2.0, 4.0, 9.0 }, array.getBuffer());
	}

	@Test
	void holdsOtherElementClasses() {
		CircularArray<String> array = new CircularArray<String>(2, String.class);
		for (String value : new String[] { "b", "a", "c" })
			array.add(value);
		array.sort();
		// "c" overwrites slot 0, giving [c, a], which sorts to [a, c].
		assertArrayEquals(new String[] { "a", "c" }, array.getBuffer());
	}
}
