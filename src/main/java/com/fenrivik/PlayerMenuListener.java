package com.fenrivik;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;

import com.spicequeen.nightqueen.R;

import app.player.VolumeDialogFragment;

/**
 * Acts on a tap in the player's control row by the item's label; the unlabelled arrow opens the
 * volume dialog.
 */
public final class PlayerMenuListener implements IconAdapter.OnItemClickListener {
    public final MasterPlayerActivity activity;

    public PlayerMenuListener(MasterPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        // Matches on the item's title text, so each case label must equal a ControlItem title
        // exactly; any other title, including the arrow's, opens the volume dialog.
        switch (activity.controlItems.get(position).getTitle()) {
            case "Night":
                // The overlay dims the picture; a second tap removes it.
                activity.nightModeView.setVisibility(activity.isNightMode ? View.GONE : View.VISIBLE);
                // Flipped only after the visibility was chosen from the old value, so the flag
                // tracks whether the overlay is shown.
                activity.isNightMode = !activity.isNightMode;
                break;
            case "Popup":
                // Picture-in-picture needs API 26; on older devices this tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.enterPictureInPictureMode(activity.pipParamsBuilder.build());
                }
                break;
            case "Equalizer":
                // Back closes this panel before it leaves the player.
                activity.equalizerFrame.setVisibility(View.VISIBLE);
                activity.getSupportFragmentManager().replace(R.id.eqFrame, new EqualizerFragment());
                break;
            case "Rotate":
                // Any orientation other than landscape, such as unspecified, switches to
                // landscape.
                activity.setRequestedOrientation(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                new VolumeDialogFragment().show(activity.getSupportFragmentManager(), "volume");
                break;
        }
    }
}
