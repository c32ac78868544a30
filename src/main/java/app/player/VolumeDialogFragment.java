/*
 * Shows a dialog whose seek bar is bound to the music stream volume, with a text showing that
 * volume as a percentage. The views and AudioManager are looked up inside onCreateDialog, so the
 * public fields stay null until it runs; the bar writes the volume straight to the system.
 */
package app.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.spicequeen.nightqueen.R;

import androidx.fragment.app.DialogFragment;

public class VolumeDialogFragment extends DialogFragment {

    public ImageView closeButton;
    public TextView volumeNumberText;
    public SeekBar volumeSeekBar;
    public AudioManager audioManager;


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.item_volume_dialog_lib, null);
        builder.setView(view);
        // Points the hosting activity's hardware volume keys at the music stream, the same stream
        // the bar controls.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        closeButton = view.findViewById(R.id.vol_close);
        volumeNumberText = view.findViewById(R.id.vol_number);
        volumeSeekBar = view.findViewById(R.id.vol_seekbar);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // Progress is set before the listener is attached, so this initial value does not run
        // onProgressChanged.
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so any progress change sets the volume; flag 0 requests
                // no system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

                //set percentage
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                double percentage = ((double) currentVolume / maxVolume) * 100;
                // The volume is read back rather than taken from progress; e.g. 7 of 15 is 46.67
                // and ceil gives 47.0, shown as "47.0" because a double is concatenated.
                percentage = Math.ceil(percentage);
                volumeNumberText.setText(percentage + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        return builder.create();
    }

}
