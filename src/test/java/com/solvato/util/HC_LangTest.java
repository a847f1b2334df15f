/*
 * Fixes the exact text of the size and duration formatters in HC_Lang and HC_Persistence.
 */
package com.solvato.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HC_LangTest {

	@Test
	void sizesAndDurationsReadable() {
		// 1572864 is 1.5 × 1048576.
		assertEquals("1.5 MB", HC_Lang.formatBytesAsMB(1572864));
		assertEquals("100.0 bytes", HC_Lang.formatBytes(100));
		assertEquals("1.5 KB", HC_Lang.formatBytes(1536));
		assertEquals("01:02:05", HC_Lang.formatDuration(3725000));
		// 65600 ms is 65.6 s, which is rounded to 01:06 with no hours field.
		assertEquals("01:06", HC_Lang.formatDuration(65600));
		assertEquals("1.5 MB", HC_Persistence.formatSize(1572864, 1));
		assertEquals("20 KB", HC_Persistence.formatSize(20480, 0));
		// Below one KB the size stays in bytes, with thousands grouped.
		assertEquals("5,000 bytes", HC_Persistence.formatSize(5000, 0));
	}
}
