package com.elmetor.ui.viewmodel;

import java.util.ArrayList;

/** One home row: a title and its videos. */
public class Movie {
    private String name;
    /**
     * Null when a row in home.json has no movie key; Gson leaves absent fields unset.
     */
    private ArrayList<VideoDetails> movie;

    public String getName() {
        return name;
    }

    public ArrayList<VideoDetails> getMovie() {
        return movie;
    }
}
