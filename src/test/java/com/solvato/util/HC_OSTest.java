/*
 * Checks that a fake OS set through HC_OS overrides the real one until it is cleared, and how
 * HC_OS compares macOS release numbers taken from os.version.
 */
package com.solvato.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HC_OSTest {

	@Test
	void fakeOSOverridesTheRealOne() {
		try {
			// With OS_MAC set as the fake OS only the Mac check answers true.
			HC_OS.setFakeOS(HC_OS.OS_MAC);
			assertTrue(HC_OS.isMacOSX());
			assertFalse(HC_OS.isWindows() || HC_OS.isLinux());
		} finally {
			// Clearing the fake OS with null brings back detection from os.name, which the
			// assertion below checks.
			HC_OS.setFakeOS(null);
		}
		assertEquals(System.getProperty("os.name").toLowerCase().startsWith("linux"), HC_OS.isLinux());
	}

	@Test
	void macOSXReleaseChecks() {
		String version = System.getProperty("os.version");
		try {
			// 10.8.5 counts as 10.6 or higher and 10.7 or higher, but matches no exact release
			// check.
			System.setProperty("os.version", "10.8.5");
			assertTrue(HC_OS.isMacOSX107OrHigher() && HC_OS.isMacOSX106OrHigher());
			assertFalse(HC_OS.isMacOSX106() || HC_OS.isMacOSX107() || HC_OS.isMacOSX105());
			System.setProperty("os.version", "10.15.7");
			assertTrue(HC_OS.isMacOSX107OrHigher() && HC_OS.isMacOSX106OrHigher());
			// With a major version above 10, 14.2.1 must still count as 10.7 or higher.
			System.setProperty("os.version", "14.2.1");
			assertTrue(HC_OS.isMacOSX107OrHigher());
			System.setProperty("os.version", "10.5.8");
			assertTrue(HC_OS.isMacOSX105());
			assertFalse(HC_OS.isMacOSX106OrHigher());
		} finally {
			System.setProperty("os.version", version);
		}
	}
}
