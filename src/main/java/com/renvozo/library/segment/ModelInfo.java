package com.renvozo.library.segment;

import java.io.File;

/**
 * One segment model slot (body, hair or air): the model path that is set, the directory its GPU
 * shader file is cached in, and that file with its lock file once they are known.
 */
public class ModelInfo {
    private File modelFile;
    private File lockFile;
    private String modelPath;
    private final String dirName;
    private final int index;

    /**
     * Index and directory name are fixed here; the model path, shader file and lock file start
     * null and are filled in later through the setters.
     */
    public ModelInfo(int index, String dirName) {
        this.index = index;
        this.dirName = dirName;
    }

    public String getModelPath() {
        return modelPath;
    }

    public void setModelPath(String path) {
        this.modelPath = path;
    }

    public File getModelFile() {
        return modelFile;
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
