package com.fenrivik;

import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

/**
 * The equalizer panel: one seek bar per band of the device's equalizer, each setting its band's
 * level.
 */
public final class EqualizerFragment extends Fragment {
    public Equalizer equalizer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        // Alpha 0xCC is about 80% opaque black.
        panel.setBackgroundColor(0xCC000000);
        try {
            // Session 0 is the output mix the player plays into.
            equalizer = new Equalizer(0, 0);
            equalizer.setEnabled(true);
        } catch (RuntimeException e) {
            // A device without an equalizer gets an empty panel.
            return panel;
        }
        // Band levels are in millibels. Progress 0..max-min maps to min..max, e.g. range
        // -1500..1500 gives max 3000.
        final short minLevel = equalizer.getBandLevelRange()[0];
        int maxLevel = equalizer.getBandLevelRange()[1];
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            // A final copy of the loop index for the listener to capture.
            final short bandIndex = band;
            SeekBar bandBar = new SeekBar(getContext());
            // The panel opens flat: every band at 0 mB.
            equalizer.setBandLevel(band, (short) 0);
            bandBar.setMax(maxLevel - minLevel);
            // -minLevel is the progress for 0 mB, e.g. 1500 for range -1500..1500. This matches
            // the flat level set above.
            bandBar.setProgress(-minLevel);
            // Set after setProgress, so the initial position does not call setBandLevel again.
            bandBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress is never above max-min, so progress + minLevel stays within the
                    // band range and fits in a short.
                    equalizer.setBandLevel(bandIndex, (short) (progress + minLevel));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            panel.addView(bandBar);
        }
        return panel;
    }
}
