package com.solvato.util;

public class HC_OS {

	public static final int OS_WIN = 0;
	public static final int OS_MAC = 1;
	public static final int OS_LINUX = 2;

	public static Integer fakeOS = null;

	public static void setFakeOS(Integer os) {
		HC_OS.fakeOS = os;
	}

	public static boolean isWindows() {
		String os;
		if (HC_OS.fakeOS != null)
			return (HC_OS.fakeOS == OS_WIN);
		os = System.getProperty("os.name");
		os = os.toLowerCase();
		if (!os.startsWith("win"))
			return false;
		return true;
	}

	public static boolean isMacOSX() {
		String os;
		if (HC_OS.fakeOS != null)
			return (HC_OS.fakeOS == OS_MAC);
		os = System.getProperty("os.name");
		os = os.toLowerCase();
		if (!(os.startsWith("mac") || os.startsWith("darwin")))
			return false;
		return true;
	}

	public static boolean isLinux() {
		String os;
		if (HC_OS.fakeOS != null)
			return (HC_OS.fakeOS == OS_LINUX);
		os = System.getProperty("os.name");
		os = os.toLowerCase();
		if (!os.startsWith("linux"))
			return false;
		return true;
	}

	public static boolean isMacOSX107OrHigher() {
		String s = System.getProperty("os.version");
		String[] v = s.split("\\D+");
		int major = Integer.parseInt(v[0]);
		return major > 10 || (major == 10 && v.length > 1 && Integer.parseInt(v[1]) >= 7);
	}

    public static boolean isMacOSX106OrHigher() {
		String s = System.getProperty("os.version");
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
