/*
 * Zips a folder with a nested file, unzips it with HC_Zip's own code and with the system's unzip,
 * and checks the contents come back unchanged. It also checks that an entry whose name leads
 * outside the target folder stops the unzip with an IOException and writes nothing there.
 */
package com.solvato.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HC_ZipTest {

	@TempDir
	File dir;

	/**
	 * Builds folder/a.txt and folder/sub/b.txt and zips the folder into folder.zip beside it.
	 */
	private File zipOfAFolder() throws IOException {
		File folder = new File(dir, "folder/sub");
		folder.mkdirs();
		Files.writeString(new File(folder, "b.txt").toPath(), "bee");
		Files.writeString(new File(folder.getParentFile(), "a.txt").toPath(), "ay");
		File zip = new File(dir, "folder.zip");
		HC_Zip.zipArchiv(zip, folder.getParentFile());
		return zip;
	}

	/**
	 * The paths are relative to the output root, so entries must be stored relative to the zipped
	 * folder, without its own name.
	 */
	private static void assertUnzipped(File out) throws IOException {
		assertEquals("ay", Files.readString(new File(out, "a.txt").toPath()));
		assertEquals("bee", Files.readString(new File(out, "sub/b.txt").toPath()));
	}

	@Test
	void zipFolderThenUnzipArchive() throws Exception {
		File out = new File(dir, "out");
		HC_Zip.unzipArchive(zipOfAFolder(), out);
		assertUnzipped(out);
	}

	@Test
	void unzipNativeWithTheSystemsUnzip() throws Exception {
		// Neither native nor native/out exists before the call.
		File out = new File(dir, "native/out");
		HC_Zip.unzipNative(zipOfAFolder(), out);
		assertUnzipped(out);
		File noZip = new File(dir, "no.zip");
		Files.writeString(noZip.toPath(), "not a zip");
		// A file that is not a zip must make the native unzip throw.
		assertThrows(Exception.class, () -> HC_Zip.unzipNative(noZip, out));
	}

	@Test
	void entryLeadingOutsideTheTargetRefused() throws Exception {
		File zip = new File(dir, "evil.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// This entry name climbs one level above whatever folder it is unzipped into.
			out.putNextEntry(new ZipEntry("../evil.txt"));
			out.write(1);
		}
		assertThrows(IOException.class, () -> HC_Zip.unzipArchive(zip, new File(dir, "out")));
		// The refusal must come before anything is written one level up, into dir.
		assertFalse(new File(dir, "evil.txt").exists());
	}
}
