package com.solvato.model.pn;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts every ordinary file; folders only with acceptDirectories, hidden files and folders only with acceptHidden.
 */
public class FileFilterAllAccepted implements FileFilter {

    private boolean acceptDirectories;

    private boolean acceptHidden;

    public FileFilterAllAccepted(boolean acceptDirectories, boolean acceptHidden) {
        this.acceptDirectories = acceptDirectories;
        this.acceptHidden = acceptHidden;
    }

    public boolean accept(File file) {
        if (file.isHidden() && !acceptHidden)
            return false;
        return acceptDirectories || !file.isDirectory();
    }
}
