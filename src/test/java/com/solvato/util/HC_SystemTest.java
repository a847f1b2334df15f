/*
 * Checks that memory usage reads as positive, that a properties file is loaded into the system
 * properties, and that loadLibrary returns without throwing.
 */
package com.solvato.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HC_SystemTest {

	@Test
	void memoryPropertiesAndNativeLibrary(@TempDir File dir) throws Exception {
		assertTrue(HC_System.getMemoryUsage() > 0);
		File properties = new File(dir, "app.properties");
		Files.writeString(properties.toPath(), "hc.system.test=loaded\n");
		HC_System.loadProperties(properties);
		// clearProperty both reads the loaded value and removes it so it can't reach later tests.
		assertEquals("loaded", System.clearProperty("hc.system.test"));
		HC_System.loadLibrary("jsound");
	}
}
