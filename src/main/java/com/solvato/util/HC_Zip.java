/*
 * Zip helpers: extracting with the external unzip command or in process with Commons Compress, and
 * archiving a directory with the Ant Zip task. The in-process path opens the archive, walks the
 * entries in physical order and writes each one under the target directory after a canonical-path
 * containment check. The first failure stops extraction, the archive is still closed, and the
 * error is then rethrown.
 */
package com.solvato.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Deflater;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Zip;

public class HC_Zip {

    private static Logger logger = Logger.getLogger(HC_Zip.class.getName());

    public static void unzipNative(File zipArchiv, File targetDir) throws Exception {
        targetDir.mkdirs();
        // -o overwrites without prompting and -d sets the target. inheritIO sends unzip's output
        // to this process's console, and a nonzero exit status becomes an exception.
        Process process = new ProcessBuilder("unzip", "-o", zipArchiv.getAbsolutePath(), "-d", targetDir.getAbsolutePath())
                .inheritIO().start();
        if (process.waitFor() != 0)
            throw new Exception("unzip failed with exit code " + process.exitValue() + ": " + zipArchiv);
    }

    public static void unzipArchive(File zipFile, File outputDir) throws Exception {
        Exception error = null;
        ZipFile zipFileh = null;
        try {
            zipFileh = new ZipFile(zipFile);

            Enumeration<ZipArchiveEntry> entries = zipFileh.getEntriesInPhysicalOrder();
            if (entries != null) {
                while (entries.hasMoreElements()) {
                    ZipArchiveEntry zipEntry = entries.nextElement();
                    unzipEntry(zipFileh, zipEntry, outputDir);
                }
            }
        } catch (Exception e) {
            // The error is held so the archive can be closed before it is rethrown; a failure to
            // close is only logged.
            error = e;
        } finally {
            try {
                if (zipFileh != null) {
                    zipFileh.close();
                }
            } catch (IOException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        if (error != null) {
            throw error;
        }
    }

    private static void unzipEntry(ZipFile zipFile, ZipArchiveEntry zipEntry, File outputDir) throws IOException {
        File outFile = new File(outputDir, zipEntry.getName());
        // Einträge, die aus dem Zielordner hinausführen, ablehnen
        String outputPath = outputDir.getCanonicalPath();
        String outPath = outFile.getCanonicalPath();
        if (!outPath.equals(outputPath) && !outPath.startsWith(outputPath + File.separator)) {
            throw new IOException("Zip entry outside of target directory: " + zipEntry.getName());
        }
        if (zipEntry.isDirectory()) {
            // Assume directories are stored parents first then children.
            outFile.mkdirs();
            return;
        }
        // Parents are created for file entries too, so archives without directory entries still
        // extract.
        if (!outFile.getParentFile().exists()) {
            outFile.getParentFile().mkdirs();
        }
        BufferedInputStream inputStream = new BufferedInputStream(zipFile.getInputStream(zipEntry));
        BufferedOutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(outFile));
            // Copies the whole entry; the finally block closes the output stream first, then the
            // input stream.
            IOUtils.copy(inputStream, outputStream);
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    public static void zipArchiv(File zipArchiv, File baseDir) {

        Project project = new Project();
        project.setBaseDir(baseDir);

        Zip zip = new Zip();
        zip.setBasedir(baseDir);
        zip.setProject(project);
        zip.setIncludes("**/*");
        zip.setCompress(true);
        zip.setLevel(Deflater.BEST_COMPRESSION);
        zip.setDestFile(zipArchiv);
        zip.execute();
    }

}
