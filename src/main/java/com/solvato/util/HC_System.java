/*
 * Static helpers for the running JVM: current heap use, merging a properties file into the system
 * properties, and loading a native library by name.
 */
package com.solvato.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.MemoryMXBean;
import java.util.Properties;

public class HC_System {

    private static MemoryMXBean memoryMXBean;

    /**
     * Fetched on the first getMemoryUsage call and reused afterwards.
     */
    private static Runtime      runtime;

    public HC_System() {

    }

    public static long getMemoryUsage() {

        if (runtime == null)
            runtime = Runtime.getRuntime();
        // Used heap is the memory allocated so far minus its free part, in bytes. Memory the JVM
        // has not yet claimed from the maximum is not counted.
        return runtime.totalMemory() - runtime.freeMemory();
    }

    public static void loadProperties(File propertiesFile) {
        // A null or missing file is ignored. Loaded keys overwrite system properties of the same
        // name, and a load failure is printed before anything is merged.
        if (propertiesFile != null && propertiesFile.exists()) {
            InputStream inStream = null;
            try {
                inStream = new FileInputStream(propertiesFile);
                if (inStream != null) {
                    Properties properties = new Properties();
                    try {
                        properties.load(inStream);
                        System.getProperties().putAll(properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (inStream != null)
                    try {
                        inStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    public static void loadLibrary(String libname) {
        // System.loadLibrary maps the name to the platform's file name and throws
        // UnsatisfiedLinkError if it is not found on java.library.path.
        System.loadLibrary(libname);
    }

}
