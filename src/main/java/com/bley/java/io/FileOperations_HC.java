package com.bley.java.io;

import java.io.File;
import java.io.FileFilter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileOperations_HC {

    private static Logger logger = Logger.getLogger(FileOperations_HC.class.getName());

    /**
     * Returns the file's text read as UTF-8, or null when it can't be read.
     */
    public static String readTextFromFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
            return null;
        }
    }

    /**
     * Writes the text as UTF-8, replacing the file; true when written.
     */
    public static boolean saveText(File file, String text) {
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
            return false;
        }
    }

    /**
     * A Windows shortcut (.lnk shell link) gives back the file or folder that its LinkInfo's local base path
     * names; any other file comes back as it is.
     */
    public static File resolveWindowsShortcutFiles(File file) {
        if (!file.isFile() || !file.getName().toLowerCase().endsWith(".lnk"))
            return file;
        try {
            byte[] link = Files.readAllBytes(file.toPath());
            ByteBuffer data = ByteBuffer.wrap(link).order(ByteOrder.LITTLE_ENDIAN);
            int linkFlags = data.getInt(0x14);
            int linkInfo = 0x4C; // after the header
            if ((linkFlags & 0x1) != 0) // HasLinkTargetIDList: skip the ID list
                linkInfo += 2 + (data.getShort(linkInfo) & 0xFFFF);
            // HasLinkInfo, and in it VolumeIDAndLocalBasePath
            if ((linkFlags & 0x2) == 0 || (data.getInt(linkInfo + 8) & 0x1) == 0)
                return file;
            int start = linkInfo + data.getInt(linkInfo + 16);
            int end = start;
            while (link[end] != 0)
                end++;
            return new File(new String(link, start, end - start, StandardCharsets.ISO_8859_1));
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
            return file;
        }
    }

    /**
     * The files that the filter accepts in dir and, at any depth, in each subfolder that it accepts; the folders
     * themselves only with includeDirectories.
     */
    public static ArrayList<File> getDirFilesRecursive(File dir, FileFilter filter, boolean includeDirectories) {
        ArrayList<File> ret = new ArrayList<File>();
        File[] files = dir.listFiles(filter);
        if (files == null)
            return ret;
        for (File f : files) {
            if (!f.isDirectory())
                ret.add(f);
            else {
                if (includeDirectories)
                    ret.add(f);
                ret.addAll(getDirFilesRecursive(f, filter, includeDirectories));
            }
        }
        return ret;
    }
}
