package com.telrorix.app.jobs.entity;

import java.io.Serializable;

/**
 * The resume of a profile as the profile service returns it: file name, the file as Base64 and
 * its plain text.
 */
public class ResumeData implements Serializable {

    private String fileName;
    private String base64Data;
    private String text;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getBase64Data() {
        return base64Data;
    }

    public void setBase64Data(String base64Data) {
        this.base64Data = base64Data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
