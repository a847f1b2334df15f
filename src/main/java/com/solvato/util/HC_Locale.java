/*
 * Decides on 12-hour display by formatting the current time in the short style for the locale from
 * user.language and user.country (falling back to the default locale) and looking for AM or PM in
 * the result.
 */
package com.solvato.util;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class HC_Locale {
	public static boolean isShowTimeIn12HoursMode() {
		DateFormat d = DateFormat
				.getTimeInstance(
						DateFormat.SHORT,
						new Locale(System.getProperty("user.language",
								Locale.getDefault().getLanguage()), System
								.getProperty("user.country", Locale
										.getDefault().getCountry())));
		String s = d.format(new Date());
		return s.contains("PM") || s.contains("AM");
	}
}
