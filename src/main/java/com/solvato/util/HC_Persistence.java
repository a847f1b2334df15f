/*
 * Static file helpers: listing files through an all-accepting filter, finding CD drives, copying
 * one jar entry to disk, extension and drive-letter helpers, size formatting, in-memory deflate
 * compression and writing a flat zip of files. The I/O methods log or print failures and report
 * them through boolean or empty results rather than throwing. Each method stands alone, so there
 * is no shared state or call order.
 */
package com.solvato.util;

import com.bley.java.io.FileOperations_HC;
import com.solvato.id3.CDDrive;
import com.solvato.model.pn.FileFilterAllAccepted;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.filechooser.FileSystemView;

import org.jdesktop.swingx.util.OS;

public class HC_Persistence {

    private static Logger    logger = Logger.getLogger(HC_Persistence.class.getName());

    public static ArrayList<File> getSupportedFilesInDirectory(File dir, boolean recursive) {
        FileFilterAllAccepted filter = new FileFilterAllAccepted(true, true);
        // The directory is replaced by whatever resolveWindowsShortcutFiles returns before it is
        // listed.
        dir = FileOperations_HC.resolveWindowsShortcutFiles(dir);
        if (recursive)
            return FileOperations_HC.getDirFilesRecursive(dir, filter, false);
        else {
            File[] files = dir.listFiles(filter);
            // listFiles returns null when dir is not a readable directory; an empty list is
            // returned instead.
            if (files == null)
                return new ArrayList<File>();
            ArrayList<File> ret = new ArrayList<File>(files.length);
            for (File f : files)
                ret.add(f);
            return ret;
        }
    }

    /**
     * 
     * getCDDrives
     * 
     * @return if !OS.isWindows then os mountpoints of cdroms are added
     */
    public static Vector<CDDrive> getCDDrives() {
        Vector<CDDrive> ret = new Vector<CDDrive>(2);
        boolean isDrive = false;
        // OS here is the SwingX helper, so HC_OS.setFakeOS has no effect on this choice.
        if (OS.isWindows()) {
            File[] roots = File.listRoots();
            FileSystemView fsv = null;
            for (File root : roots) {
                fsv = FileSystemView.getFileSystemView();
                isDrive = fsv.isDrive(root);
                boolean writable = root.canWrite();
                // A root counts as a CD drive when it is a drive, not a floppy, and not writable,
                // so writable hard disks are left out.
                if (isDrive && !fsv.isFloppyDrive(root) && !writable) {
                    CDDrive cd = new CDDrive(root.getAbsolutePath(), "");
                    ret.add(cd);
                }
            }
        } else {
            // On other systems every entry under /mnt/ is reported as a drive without checking its
            // type. A missing /mnt/ gives an empty vector.
            File[] roots = new File("/mnt/").listFiles();
            if (roots == null)
                return ret;
            for (File root : roots) {
                CDDrive cd = new CDDrive(root.getAbsolutePath(), "");
                ret.add(cd);
            }
        }
        return ret;
    }

    /**
     * Copies the named entry from jarFile to dstFile one byte at a time. It returns false when the
     * entry is absent or an IOException occurs, and logs before returning false when jarFile does
     * not exist.
     */
    public static boolean copyFileFromJar(File jarFile, String fileName, File dstFile) {
        InputStream in = null;
        BufferedInputStream bufferedInputStream = null;
        FileOutputStream fileOS = null;
        JarFile jar = null;
        int c = -1;
        try {
            if (jarFile.exists()) {
                jar = new JarFile(jarFile);
                ZipEntry entry = jar.getEntry(fileName);
                if (entry == null)
                    return false;
                in = jar.getInputStream(entry);
                fileOS = new FileOutputStream(dstFile);
                bufferedInputStream = new BufferedInputStream(in);
                while ((c = in.read()) != -1) {

                    fileOS.write(c);

                }
                fileOS.flush();
                return true;
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "", e);
            return false;
        } finally {
            // Each resource is closed in its own try, so one failing close does not stop the
            // others. The finally block also runs on both early returns inside the try.
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                    logger.log(Level.WARNING, "", e);
                }
            if (bufferedInputStream != null)
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    logger.log(Level.WARNING, "", e);
                }
            if (fileOS != null)
                try {
                    fileOS.close();
                } catch (IOException e) {
                    logger.log(Level.WARNING, "", e);
                }
            if (jar != null)
                try {
                    jar.close();
                } catch (IOException e) {
                    logger.log(Level.WARNING, "", e);
                }
        }
        logger.info("res.jar doesn't exists! SolvaTo isn't in a consistent state.");
        return false;
    }

    /**
     * 
     * Gibt das erste Zeichen des absoluten Pfades zurück (unter Win der Laufwerksbuchstabe)
     * 
     */
    public static String getDriverLetter(File file) {
        String absPath = file.getAbsolutePath();
        // For a Windows path such as C:\x this is "C"; on Unix-like systems an absolute path
        // starts with "/".
        String ret = absPath.substring(0, 1);
        String doppPunkt = absPath.substring(1, 2);
        return ret;
    }

    public static String getExtension(File f) {
        if (f == null)
            return "";
        return getExtension(f.getName());
    }

    public static String getExtension(String name) {
        String ext = null;
        // Needs a dot that is neither first nor last: "a.MP3" gives "mp3", while ".hidden" and
        // "name." give null. The File overload returns "" for a null file but null when there is
        // no extension.
        int i = name.lastIndexOf('.');
        if (i > 0 && i < name.length() - 1) {
            ext = name.substring(i + 1).toLowerCase();
        }
        return ext;
    }

    /**
     * 
     * checkForExtension
     * 
     * fuegt extension hinzu(falls noetig)
     * 
     */
    public static File checkForExtension(File file, String extension) {
        String ext = getExtension(file);
        // getExtension lowercases, so the extension is expected in lower case: "song.mp3" with
        // "mp3" stays unchanged, while "song.txt" becomes "song.txt.mp3".
        if (ext == null || !ext.equals(extension))
            file = new File(file.getAbsolutePath() + "." + extension);
        return file;
    }

    public static String formatSize(long size, int decimals) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        if (decimals >= 0)
            nf.setMaximumFractionDigits(decimals);
        double bytes = size;
        double megabytes = bytes / (1024 * 1024);
        double kilobytes = bytes / 1024;
        // Above 1 MB the size is shown in MB, above 10 KB in KB, and otherwise in bytes. For
        // example, 20480 gives "20 KB", while 5000 (about 4.9 KB) stays in bytes with locale
        // grouping. A negative decimals keeps the format's default fraction digits.
        if (megabytes > 1) {
            return nf.format(megabytes).concat(" MB");
        } else if (kilobytes > 10) {
            return nf.format(kilobytes).concat(" KB");
        } else {
            return nf.format(bytes).concat(" bytes");
        }
    }

    public static byte[] compressData(byte[] data) {
        Deflater compresser = new Deflater();
        compresser.setLevel(Deflater.BEST_COMPRESSION);
        compresser.setInput(data);
        compresser.finish();
        // The output buffer is presized to the input length. Because finish() was called, the loop
        // drains the deflater in 1024-byte chunks until it reports finished.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        byte[] buf = new byte[1024];
        while (!compresser.finished()) {
            int i = compresser.deflate(buf);
            bos.write(buf, 0, i);
        }
        try {
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bos.toByteArray();
    }

    public static boolean saveToZipFile(File zipFile, ArrayList<File> files) {
        ZipOutputStream out = null;
        FileInputStream in = null;
        try {
            byte[] buf = new byte[18024];
            out = new ZipOutputStream(new FileOutputStream(zipFile));
            out.setLevel(Deflater.DEFAULT_COMPRESSION);
            for (File file : files) {

                in = new FileInputStream(file);

                // Entries are named by the file's base name only. Two files with the same name
                // from different folders make ZipOutputStream throw on the duplicate entry, and
                // the method then returns false.
                out.putNextEntry(new ZipEntry(file.getName()));
                // Transfer bytes from the file to the ZIP file
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                // Complete the entry
                in.close();
                out.closeEntry();
            }
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // After a failure mid-copy this closes the input still open and the zip stream. On
            // success both were already closed and are closed again.
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public static String sanitizeFilename(String s) {
        // Each of : \ / * ? | < > becomes an underscore, so "a/b:c" gives "a_b_c".
        return s.replaceAll("[:\\\\/*?|<>]", "_");
    }

}
