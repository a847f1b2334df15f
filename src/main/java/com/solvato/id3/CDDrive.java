/*
 * Holds a drive's path and name; the constructor sets both and they are only read afterwards.
 */
package com.solvato.id3;

public class CDDrive {

    private String path;

    private String name;

    public CDDrive(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
