package com.belvenor.zjzzp.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * The File at path, with its parent folders made.
     */
    public static File createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }
}
