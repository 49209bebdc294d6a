package com.renvozo.library.segment;

import java.io.File;

public class ModelInfo {
    private File modelFile;
    private File lockFile;
    private String modelPath;
    private String dirName;
    private int index;

    public static String getModelPath() {
        return null;
    }

    public static void setModelPath(String text) {
    }

    public static Object getModelFile() {
        return null;
    }

    public File getLockFile() {
        return lockFile;
    }

    public String getDirName() {
        return dirName;
    }

    public void setModelFile(File file) {
        this.modelFile = file;
    }

    public void setLockFile(File file) {
        this.lockFile = file;
    }

    public int getIndex() {
        return index;
    }
}
