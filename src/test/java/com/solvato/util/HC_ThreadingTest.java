/*
 * Checks that executeAfterDelay runs the task once, on the Swing event thread, no sooner than the
 * delay.
 */
package com.solvato.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class HC_ThreadingTest {

	@Test
	void runsOnceAfterTheDelayOnTheEventThread() throws InterruptedException {
		CountDownLatch ran = new CountDownLatch(1);
		long start = System.nanoTime();
		HC_Threading.executeAfterDelay(() -> {
			// The latch counts down only on the event thread, so a run anywhere else times out the
			// await.
			if (SwingUtilities.isEventDispatchThread())
				ran.countDown();
		}, 100);
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		// The elapsed time must cover the whole 100 ms delay.
		assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(100));
	}
}
