/*
 * Answers platform questions from system properties. The os.name prefix picks Windows, macOS or
 * Linux, unless a value set through setFakeOS overrides those three checks. The Mac release checks
 * read os.version and ignore the override.
 */
package com.solvato.util;

public class HC_OS {

	public static final int OS_WIN = 0;
	public static final int OS_MAC = 1;
	public static final int OS_LINUX = 2;

	/**
	 * Null means the real os.name is used; otherwise it is compared against the OS_ constants.
	 */
	public static Integer fakeOS = null;

	public static void setFakeOS(Integer os) {
		HC_OS.fakeOS = os;
	}

	public static boolean isWindows() {
		if (HC_OS.fakeOS != null)
			return (HC_OS.fakeOS == OS_WIN);
		String os = System.getProperty("os.name").toLowerCase();
		return os.startsWith("win");
	}

	public static boolean isMacOSX() {
		if (HC_OS.fakeOS != null)
			return (HC_OS.fakeOS == OS_MAC);
		String os = System.getProperty("os.name").toLowerCase();
		return os.startsWith("mac") || os.startsWith("darwin");
	}

	public static boolean isLinux() {
		if (HC_OS.fakeOS != null)
			return (HC_OS.fakeOS == OS_LINUX);
		String os = System.getProperty("os.name").toLowerCase();
		return os.startsWith("linux");
	}

	public static boolean isMacOSX107OrHigher() {
		String s = System.getProperty("os.version");
		// Splits on runs of non-digits, so "10.7.5" gives major 10 and minor 7. "11.2" gives major
		// 11, which counts as newer without reading the minor part.
		String[] v = s.split("\\D+");
		int major = Integer.parseInt(v[0]);
		return major > 10 || (major == 10 && v.length > 1 && Integer.parseInt(v[1]) >= 7);
	}

    public static boolean isMacOSX106OrHigher() {
		String s = System.getProperty("os.version");
		// A "10.6" prefix satisfies this directly; any other version goes through the numeric
		// check above.
		return s.startsWith("10.6") || isMacOSX107OrHigher();
	}

	public static boolean isMacOSX106() {
		String s = System.getProperty("os.version");
		return s.startsWith("10.6");
	}

	public static boolean isMacOSX107() {
		String s = System.getProperty("os.version");
		return s.startsWith("10.7");
	}

	public static boolean isMacOSX105() {
		String s = System.getProperty("os.version");
		return s.startsWith("10.5");
	}
}
