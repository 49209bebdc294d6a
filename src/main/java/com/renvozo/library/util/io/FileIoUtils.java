package com.renvozo.library.util.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes text files, making their folders first.
 */
public class FileIoUtils {

    /** Makes the file's folders and an empty file where none is; true when the file is there. */
    public static boolean prepareFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Replaces the file's content with text in UTF-8. */
    public static boolean writeStringToFile(String text, String path) {
        if (text == null || !prepareFile(path)) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(path, false);
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
