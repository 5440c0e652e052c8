/*
 * Holds one notes entry: a file path and the label shown for it. Both are set by the constructor
 * and can be read or replaced through getters and setters.
 */
package com.study.mathsnotesclass11.model;

public class Chapter {

    /**
     * Package-private, so other classes in the model package can read it without the getter.
     */
    String filePath;
    String fileDisplayName;

    public Chapter(String filePath, String fileDisplayName){
        this.filePath = filePath;
        this.fileDisplayName = fileDisplayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileDisplayName() {
        return fileDisplayName;
    }

    public void setFileDisplayName(String fileDisplayName) {
        this.fileDisplayName = fileDisplayName;
    }
}
