package com.elmetor.ui.viewmodel;

import java.util.ArrayList;

/** One web series of webseries.json with its episodes. */
public class Episode {
    private String name;
    private String image;
    private String pot_image;
    /**
     * Null when a show in the JSON has no webseriesArray key, since Gson leaves absent fields
     * unset.
     */
    private ArrayList<VideoDetails> webseriesArray;

    public String getName() {
        return name;
    }

    public String getPot_image() {
        return pot_image;
    }

    public void setPot_image(String pot_image) {
        this.pot_image = pot_image;
    }

    public ArrayList<VideoDetails> getWebseriesArray() {
        return webseriesArray;
    }
}
