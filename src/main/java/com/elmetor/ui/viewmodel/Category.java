package com.elmetor.ui.viewmodel;

/** One genre of categories.json; file_name names the file that holds its videos. */
public class Category {
    private String name;
    private String image;
    /**
     * Field names are the JSON keys, so file_name keeps its underscore.
     */
    private String file_name;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
