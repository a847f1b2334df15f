/*
 * Checks that 12-hour time is on for en_US and off for de_DE, setting user.language and
 * user.country for each case and putting the originals back afterwards.
 */
package com.solvato.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HC_LocaleTest {

	@Test
	void twelveHoursModeFollowsLanguageAndCountry() {
		String language = System.getProperty("user.language");
		String country = System.getProperty("user.country");
		// The assertions only hold if HC_Locale reads these properties on each call rather than
		// once at startup.
		try {
			System.setProperty("user.language", "en");
			System.setProperty("user.country", "US");
			assertTrue(HC_Locale.isShowTimeIn12HoursMode());
			System.setProperty("user.language", "de");
			System.setProperty("user.country", "DE");
			assertFalse(HC_Locale.isShowTimeIn12HoursMode());
		} finally {
			System.setProperty("user.language", language);
			System.setProperty("user.country", country);
		}
	}
}
