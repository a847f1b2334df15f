/*
 * Saves one list through every save method of an HC_XStream subclass and reads each file back
 * through every load method, expecting an equal list each time; it also round-trips the asXML
 * string and expects null from each file loader when the file is cut off or missing.
 */
package com.solvato.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HC_XStreamTest {

	static class NamesXStream extends HC_XStream {
		@Override
		protected void createAliases() {
			// The alias gives the list the root element names, which the broken fixture below
			// imitates.
			alias("names", ArrayList.class);
		}
	}

	private final NamesXStream xstream = new NamesXStream();

	@TempDir
	File dir;

	@Test
	void everySaveLoadsThroughEveryLoader() {
		// Non-ASCII letters and XML special characters test both the encoding and the escaping.
		ArrayList<String> names = new ArrayList<String>(Arrays.asList("Grüße.mp3", "<&>.txt"));
		// The first saver calls saveToXML with the object first and the second with the file
		// first, so both argument orders are covered.
		List<BiPredicate<File, Object>> savers = Arrays.asList((f, o) -> xstream.saveToXML(o, f),
				xstream::saveToXML, xstream::saveAsXML2, xstream::saveAsXML3, xstream::saveAsXML4);
		List<Function<File, Object>> loaders = Arrays.asList(xstream::loadFromFile2, xstream::loadFromFile3,
				xstream::loadFromXML);
		// Five savers times three loaders make fifteen round trips, each on its own file.
		for (int s = 0; s < savers.size(); s++) {
			File file = new File(dir, "names" + s + ".xml");
			assertTrue(savers.get(s).test(file, names));
			for (Function<File, Object> loader : loaders)
				assertEquals(names, loader.apply(file), "saver " + s);
		}
		assertEquals(names, xstream.loadFromXML(xstream.asXML(names)));
	}

	@Test
	void unreadableXmlLoadsAsNull() throws Exception {
		File broken = new File(dir, "broken.xml");
		Files.writeString(broken.toPath(), "<names><string>cut off");
		File missing = new File(dir, "missing.xml");
		// A cut-off document and a missing file both load as null rather than throwing.
		for (File file : new File[] { broken, missing }) {
			assertNull(xstream.loadFromFile2(file));
			assertNull(xstream.loadFromFile3(file));
			assertNull(xstream.loadFromXML(file));
		}
	}
}
