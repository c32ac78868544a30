// Stand-in for ExoPlayer 2.14.1's PlayerView: a FrameLayout holding its player and resize mode that shows (i) and
// hides (d) its controller; it draws no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import n4.a1_2;

public class PlayerView extends FrameLayout {
    private a1_2 player;
    private int resizeMode;
    private boolean controllerVisible;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(a1_2 player) {
        this.player = player;
    }

    public a1_2 getPlayer() {
        return player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public boolean isControllerVisible() {
        return controllerVisible;
    }

    /** showController */
    public void i() {
        controllerVisible = true;
    }

    /** hideController */
    public void d() {
        controllerVisible = false;
    }
}
