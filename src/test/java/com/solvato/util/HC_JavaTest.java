/*
 * Rewrites java.version to each sample string to check HC_Java.isJava17OrHigher, and restores the
 * real value in finally so later tests see it.
 */
package com.solvato.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HC_JavaTest {

	@Test
	void java17OrHigherReadFromJavaVersion() {
		String version = System.getProperty("java.version");
		try {
			String[] versions = { "17.0.15", "1.8.0_202", "1.7.0_80", "1.6.0_45" };
			// The test expects true for 1.7 and 1.8 as well as for 17, and false only for 1.6.
			boolean[] expected = { true, true, true, false };
			for (int i = 0; i < versions.length; i++) {
				System.setProperty("java.version", versions[i]);
				assertEquals(expected[i], HC_Java.isJava17OrHigher(), versions[i]);
			}
		} finally {
			System.setProperty("java.version", version);
		}
	}
}
