/*
 * Exercises the HC_Persistence file helpers against files written into a fresh JUnit temporary
 * folder: flat and recursive folder listings, following a Windows shortcut, the
 * FileFilterAllAccepted flags, finding CD drives, copying an entry out of a jar, file name
 * helpers, and deflating data and zipping files. The write helper builds the fixtures, and names
 * reduces a listing to a sorted set so the listing order doesn't matter.
 */
package com.solvato.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.id3.CDDrive;
import com.solvato.model.pn.FileFilterAllAccepted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HC_PersistenceTest {

	/**
	 * JUnit injects a new empty folder for each test, so fixtures never carry over between tests.
	 */
	@TempDir
	File dir;

	/**
	 * Takes a path relative to dir, creates any missing parent folders and writes the text as
	 * UTF-8.
	 */
	private File write(String path, String text) throws IOException {
		File file = new File(dir, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static TreeSet<String> names(List<File> files) {
		return files.stream().map(File::getName).collect(Collectors.toCollection(TreeSet::new));
	}

	@Test
	void filesOfAFolderFlatOrRecursive() throws IOException {
		write("a.txt", "a");
		write(".hidden", "h");
		write("sub/deeper/b.txt", "b");
		// The flat listing includes the hidden file and the subfolder "sub" itself as an entry.
		assertEquals(new TreeSet<>(Arrays.asList(".hidden", "a.txt", "sub")),
				names(HC_Persistence.getSupportedFilesInDirectory(dir, false)));
		// The recursive listing drops the folder entries and reaches b.txt two levels down.
		assertEquals(new TreeSet<>(Arrays.asList(".hidden", "a.txt", "b.txt")),
				names(HC_Persistence.getSupportedFilesInDirectory(dir, true)));
		// A folder that doesn't exist gives an empty list rather than null or an exception.
		assertTrue(HC_Persistence.getSupportedFilesInDirectory(new File(dir, "gone"), false).isEmpty());
	}

	@Test
	void shortcutToAFolderFollowed() throws IOException {
		File target = write("target/c.txt", "c").getParentFile();
		byte[] path = target.getAbsolutePath().getBytes(StandardCharsets.ISO_8859_1);
		// The ID list written below is a two-byte size plus four bytes, so LinkInfo starts at 0x4C
		// + 6.
		int linkInfo = 0x4C + 6;
		// The two extra bytes stay zero and end the path string that the reader scans for.
		ByteBuffer link = ByteBuffer.allocate(linkInfo + 0x1C + path.length + 2).order(ByteOrder.LITTLE_ENDIAN);
		link.putInt(0, 0x4C).putInt(0x14, 0x3); // HasLinkTargetIDList | HasLinkInfo
		link.putShort(0x4C, (short) 4); // an ID list of four bytes to skip
		// The LinkInfo fields are total size, header size 0x1C, flags 1
		// (VolumeIDAndLocalBasePath), the local base path offset 0x1C at +16, and the suffix
		// offset at +24, which is the layout resolveWindowsShortcutFiles walks.
		link.putInt(linkInfo, link.capacity() - linkInfo).putInt(linkInfo + 4, 0x1C).putInt(linkInfo + 8, 1)
				.putInt(linkInfo + 16, 0x1C).putInt(linkInfo + 24, 0x1C + path.length + 1);
		link.put(linkInfo + 0x1C, path);
		File shortcut = new File(dir, "target.lnk");
		Files.write(shortcut.toPath(), link.array());
		// Listing the shortcut file gives the contents of the folder it points to.
		assertEquals(new TreeSet<>(Arrays.asList("c.txt")),
				names(HC_Persistence.getSupportedFilesInDirectory(shortcut, false)));
	}

	@Test
	void filterFlagsTakeOrLeaveFoldersAndHiddenFiles() throws IOException {
		File file = write("a.txt", "a");
		File hidden = write(".hidden", "h");
		// On Unix-like systems a leading dot is what makes isHidden true for these fixtures.
		File hiddenDir = write(".hiddenDir/x", "x").getParentFile();
		FileFilterAllAccepted none = new FileFilterAllAccepted(false, false);
		assertTrue(none.accept(file));
		// The first filter accepts neither hidden entries nor any folder, the temporary root
		// included.
		assertFalse(none.accept(hidden) || none.accept(hiddenDir) || none.accept(dir));
		FileFilterAllAccepted foldersOnly = new FileFilterAllAccepted(true, false);
		// The temporary root is not hidden, so accepting folders is enough to let it through.
		assertTrue(foldersOnly.accept(dir));
		assertFalse(foldersOnly.accept(hiddenDir));
		FileFilterAllAccepted all = new FileFilterAllAccepted(true, true);
		assertTrue(all.accept(hidden) && all.accept(hiddenDir));
	}

	@Test
	void cdDrivesAreTheEntriesOfMnt() {
		// getCDDrives is expected to return the absolute paths of /mnt's entries in listFiles
		// order, and nothing when /mnt is missing.
		File[] mnt = new File("/mnt/").listFiles();
		List<String> expected = Arrays.stream(mnt == null ? new File[0] : mnt).map(File::getAbsolutePath)
				.collect(Collectors.toList());
		assertEquals(expected, HC_Persistence.getCDDrives().stream().map(CDDrive::getPath)
				.collect(Collectors.toList()));
	}

	@Test
	void copyFileFromJarOrFalseWhenNoJar() throws IOException {
		File jar = new File(dir, "res.jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new ZipEntry("res/a.txt"));
			out.write("from jar".getBytes(StandardCharsets.UTF_8));
		}
		File copy = new File(dir, "copy.txt");
		assertTrue(HC_Persistence.copyFileFromJar(jar, "res/a.txt", copy));
		assertEquals("from jar", Files.readString(copy.toPath()));
		// Both a missing jar and a missing entry give false rather than an exception.
		assertFalse(HC_Persistence.copyFileFromJar(new File(dir, "missing.jar"), "res/a.txt", copy));
		assertFalse(HC_Persistence.copyFileFromJar(jar, "res/missing.txt", copy));
	}

	@Test
	void fileNameHelpers() {
		File file = new File(dir, "Song.MP3");
		// On Unix the drive letter comes out as "/", the first character of the absolute path.
		assertEquals(file.getAbsolutePath().substring(0, 1), HC_Persistence.getDriverLetter(file));
		assertEquals("mp3", HC_Persistence.getExtension(file));
		// A null file gives an empty string, but a name without a dot gives null.
		assertEquals("", HC_Persistence.getExtension((File) null));
		assertNull(HC_Persistence.getExtension("README"));
		// A missing extension is added to the end of the absolute path, and a file that already
		// has it comes back equal.
		assertEquals(file.getAbsolutePath() + ".xml", HC_Persistence.checkForExtension(file, "xml").getPath());
		File xml = new File(dir, "list.xml");
		assertEquals(xml, HC_Persistence.checkForExtension(xml, "xml"));
		// Each of : / * ? | becomes an underscore.
		assertEquals("a_b_c_d_e_", HC_Persistence.sanitizeFilename("a:b/c*d?e|"));
	}

	@Test
	void compressDataAndSaveToZipFile() throws Exception {
		// 2400 bytes of one repeated pattern, so deflating makes them far smaller.
		byte[] data = "abcabcabcabcabcabcabcabc".repeat(100).getBytes(StandardCharsets.UTF_8);
		byte[] compressed = HC_Persistence.compressData(data);
		// A default Inflater expects a zlib stream, so compressData must write that format.
		Inflater inflater = new Inflater();
		inflater.setInput(compressed);
		byte[] inflated = new byte[data.length];
		assertEquals(data.length, inflater.inflate(inflated));
		assertArrayEquals(data, inflated);

		ArrayList<File> files = new ArrayList<File>(Arrays.asList(write("a.txt", "a"), write("sub/b.txt", "b")));
		File zip = new File(dir, "files.zip");
		assertTrue(HC_Persistence.saveToZipFile(zip, files));
		try (ZipFile zipFile = new ZipFile(zip)) {
			// Entries get bare file names in list order, so sub/b.txt is stored as b.txt.
			assertEquals(Arrays.asList("a.txt", "b.txt"),
					zipFile.stream().map(ZipEntry::getName).collect(Collectors.toList()));
		}
	}
}
