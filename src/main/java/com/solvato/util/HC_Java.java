/*
 * Returns false when java.version is missing, or is a "1." string that sorts before "1.7", such as
 * "1.6.0_45".
 */
package com.solvato.util;

public class HC_Java {
	public static boolean isJava17OrHigher() {
		String javaVersion = System.getProperty("java.version");
		if (javaVersion == null || (javaVersion.startsWith("1.") && javaVersion.compareTo("1.7") < 0))
			return false;
		return true;
	}
}
