package com.solvato.util;

public class HC_Java {
	public static boolean isJava17OrHigher() {
		String javaSpecVersion = System.getProperty("java.version");
		if (javaSpecVersion == null || (javaSpecVersion.startsWith("1.") && javaSpecVersion.compareTo("1.7") < 0))
			return false;
		return true;
	}
}
