/*
 * A fixed-length ring buffer: add() writes slots in turn and overwrites the oldest once full,
 * while get, set and sort work on the raw array. For element types that Double can be assigned to,
 * every slot starts at 0.0.
 */
package com.solvato.util;

import java.lang.reflect.Array;
import java.util.Arrays;

public class CircularArray<E> {

	private E[] buffer;
	private int tail = 0;

	public E[] getBuffer() {
		return buffer;
	}

	public CircularArray(int size, Class<E> clazz) {
		buffer = (E[]) Array.newInstance(clazz, size);
		if (clazz.isAssignableFrom(Double.class))
			for (int i=0;i<size;i++)
				buffer[i] = (E) new Double(0);
	}

	public int capacity() {
		return buffer.length;
	}

	private int wrapIndex(int i) {
		return i % buffer.length;
	}

	public int size() {
		return buffer.length;
	}

	public E get(int i) {
		return buffer[i];
	}

	public void add(E value) {
		// The index wraps before the write. With capacity 3, the fourth add() stores at index 0.
		tail = wrapIndex(tail);
		set(tail, value);
		tail++;
	}

	public void sort() {
		Arrays.sort(buffer);
	}

	public void set(int i, E value) {
		buffer[i] = value;
	}

}
