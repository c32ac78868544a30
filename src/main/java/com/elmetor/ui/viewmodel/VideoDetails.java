package com.elmetor.ui.viewmodel;

/** One video of a list file; Gson fills it, so the field names are the JSON keys. */
public class VideoDetails {
    private String name;
    private String video;
    private String image;
    private String pot_image;
    /**
     * False when the JSON has no watchList key.
     */
    private boolean watchList;

    public String getName() {
        return name;
    }

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }

    public String getPot_image() {
        return pot_image;
    }

    public void setPot_image(String pot_image) {
        // Replaces the value Gson read from the JSON.
        this.pot_image = pot_image;
    }

    public boolean isWatchList() {
        return watchList;
    }

    public void setWatchList(boolean watchList) {
        this.watchList = watchList;
    }
}
