/*
 * Runs a task once on the Swing event dispatch thread after the given delay, using a non-repeating
 * javax.swing.Timer.
 */
package com.solvato.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class HC_Threading {

	public static void executeAfterDelay(final Runnable executable, int milliSeconds) {
		Timer timer = new Timer(0, new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				executable.run();
			}
		});
		timer.setInitialDelay(milliSeconds);
		timer.setRepeats(false);
		timer.start();

	}

}
