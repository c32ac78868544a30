package com.fenrivik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.spicequeen.nightqueen.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.AppHelper;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class MasterPlayerActivityTest {
    /**
     * The address ends in .m3u8, which is why the player builds an HLS source for it.
     */
    static final String URL = "https://cdn.example/show/master.m3u8";
    MasterPlayerActivity player;
    long downTime;

    MasterPlayerActivity open() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, MasterPlayerActivity.class).putExtra("url", URL).putExtra("video_title", "Night Show");
        return player = Robolectric.buildActivity(MasterPlayerActivity.class, intent).setup().get();
    }

    /**
     * Every event of one gesture must carry the down event's time, so that time is kept from
     * ACTION_DOWN.
     */
    void touch(int action, float x, float y, long at) {
        if (action == MotionEvent.ACTION_DOWN) downTime = at;
        player.playerView.dispatchTouchEvent(MotionEvent.obtain(downTime, at, action, x, y, 0));
    }

    /**
     * An upward stroke of 300 px, from y 400 to y 100, taking 50 ms.
     */
    void swipe(float x, long at) {
        touch(MotionEvent.ACTION_DOWN, x, 400, at);
        touch(MotionEvent.ACTION_MOVE, x, 100, at + 50);
    }

    /**
     * Clicks every control whose title matches. An empty title matches the control that has no
     * label.
     */
    void control(String title) {
        for (int i = 0; i < player.controlsRecycler.getChildCount(); i++) {
            View item = player.controlsRecycler.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.control_title)).getText().toString())) item.performClick();
        }
    }

    @Test
    public void playVideoOpensThePlayerOnTheAddressAndPlays() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // A 16x9 frame at time 1 for this address makes the frame read at READY come out wider
        // than tall.
        ShadowMediaMetadataRetriever.addFrame(URL, 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        AppHelper.getInstance().playVideo(home, URL, "Night Show");
        player = AppTestSupport.startNext(home, MasterPlayerActivity.class);

        assertEquals("Night Show", player.titleView.getText().toString());
        assertSame(player.player, player.playerView.getPlayer());
        assertTrue(player.player.source instanceof HlsMediaSource);
        assertEquals(Uri.parse(URL), player.player.source.item.uri);
        assertEquals(Uri.parse(URL), player.player.items.get(0).uri);
        assertEquals(1279, player.trackSelector.parametersReference.get().maxVideoWidth);
        assertTrue(player.player.playWhenReady);
        shadowOf(Looper.getMainLooper()).idle();
        // 3 is ExoPlayer's READY state, reached once the looper has run.
        assertEquals(3, player.player.state);
        // READY reads a frame of the address: a wide one turns the screen to landscape.
        assertEquals(0, player.getRequestedOrientation());
    }

    @Test
    public void backLockAndResizeModes() {
        open();
        player.findViewById(R.id.unlock).performClick();
        assertEquals(View.INVISIBLE, player.rootLayout.getVisibility());
        assertEquals(View.VISIBLE, player.lockButton.getVisibility());
        assertEquals("Locked", ShadowToast.getTextOfLatestToast());
        player.lockButton.performClick();
        assertEquals(View.VISIBLE, player.rootLayout.getVisibility());
        assertEquals(View.INVISIBLE, player.lockButton.getVisibility());

        // The button cycles away from fit through ExoPlayer resize modes 3 (fill), 4 (zoom) and
        // back to 0 (fit).
        int[] modes = {3, 4, 0};
        String[] toasts = {"Full Screen", "Zoom", "Fit"};
        for (int i = 0; i < 3; i++) {
            player.scalingButton.performClick();
            assertEquals(modes[i], player.playerView.getResizeMode());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }

        player.backButton.performClick();
        assertTrue(player.isFinishing());
        assertTrue(player.player.released);
    }

    @Test
    public void swipeWithoutWriteSettingsPromptsOnce() {
        open();
        // With write-settings denied, the first swipe asks once and a second swipe must not ask
        // again.
        setWriteSettings(AppOpsManager.MODE_ERRORED);
        swipe(250, 1000);
        Intent prompt = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, prompt.getAction());
        swipe(250, 2000);
        assertNull(shadowOf(player).getNextStartedActivityForResult());
        // Cancelling the settings screen reports "Not Granted".
        shadowOf(player).receiveResult(prompt, Activity.RESULT_CANCELED, null);
        assertEquals("Not Granted", ShadowToast.getTextOfLatestToast());
    }

    void setWriteSettings(int mode) {
        AppOpsManager ops = player.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), player.getPackageName(), mode);
    }

    @Test
    public void swipeUpRaisesVolumeOnRightAndBrightnessOnLeft() {
        open();
        setWriteSettings(AppOpsManager.MODE_ALLOWED);
        AudioManager audio = player.audioManager;
        // Starting at volume 5 leaves room for the swipe to raise it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // A point 20 px from the right edge is on the volume side.
        swipe(player.screenWidth - 20, 1000);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 5);
        assertEquals(View.VISIBLE, player.volumeProgressContainer.getVisibility());
        // Lifting the finger hides the volume indicator.
        touch(MotionEvent.ACTION_UP, player.screenWidth - 20, 100, 1100);
        assertEquals(View.GONE, player.volumeProgressContainer.getVisibility());

        Settings.System.putInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        swipe(20, 2000);
        // From 100, this 300 px stroke gives 103, and the label shows the percentage the activity
        // derives from that.
        assertEquals(103, Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals(" 42%", player.brightnessText.getText().toString());
    }

    @Test
    public void pinchZoomsTheVideo() {
        open();
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // Two fingers 200 px apart spread to 400 px: the first move starts the pinch, the second scales by 1.6.
        float[][] spans = {{135, 335}, {135, 335}, {110, 360}, {35, 435}, {35, 435}};
        int move = MotionEvent.ACTION_MOVE;
        // Shifting by 8 puts pointer index 1 into the action's pointer-index bits.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), move, move, MotionEvent.ACTION_POINTER_UP | (1 << 8)};
        for (int i = 0; i < 5; i++) {
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
            a.x = b.x = 160;
            a.y = spans[i][0];
            b.y = spans[i][1];
            // Only the first event, ACTION_DOWN, has a single pointer.
            int n = i == 0 ? 1 : 2;
            player.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], n, ids,
                    new MotionEvent.PointerCoords[] {a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
            // The zoom indicator shows while the pinch is under way and is gone once a finger
            // lifts.
            if (i == 3) assertEquals(View.VISIBLE, player.zoomContainer.getVisibility());
        }
        // The spread scales by 1.6 (400 / 250), so 1.5 leaves room for rounding.
        assertTrue(player.zoomLayout.getScaleX() > 1.5f);
        assertEquals(View.GONE, player.zoomContainer.getVisibility());
    }

    @Test
    public void singleTapTogglesControlsAndDoubleTapPausesAndResumes() {
        open();
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 160, 200, t);
        assertTrue(player.playerView.isControllerVisible());
        touch(MotionEvent.ACTION_UP, 160, 200, t + 50);
        // Idling past the double-tap window lets the tap resolve as a single tap, after which the
        // controls are hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(player.playerView.isControllerVisible());
        assertTrue(player.isSwipeEnabled);

        t = SystemClock.uptimeMillis();
        // Rounds are 1000 ms apart so their taps never join. The first double tap pauses and shows
        // the indicator, and the second resumes and hides it.
        for (int round = 0; round < 2; round++, t += 1000) {
            touch(MotionEvent.ACTION_DOWN, 160, 200, t);
            touch(MotionEvent.ACTION_UP, 160, 200, t + 50);
            touch(MotionEvent.ACTION_DOWN, 160, 200, t + 150);
            touch(MotionEvent.ACTION_UP, 160, 200, t + 200);
            boolean paused = round == 0;
            assertEquals(!paused, player.player.playWhenReady);
            assertEquals(paused ? View.VISIBLE : View.GONE, player.doubleTapPlayPauseView.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
    }

    @Test
    public void controlsActByTheirLabels() {
        open();
        control("Night");
        assertEquals(View.VISIBLE, player.nightModeView.getVisibility());
        control("Night");
        assertEquals(View.GONE, player.nightModeView.getVisibility());

        control("Rotate");
        assertEquals(0, player.getRequestedOrientation());
        control("Rotate");
        assertEquals(1, player.getRequestedOrientation());

        control("");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar volume = dialog.findViewById(R.id.vol_seekbar);
        volume.setProgress(volume.getMax());
        assertEquals(volume.getMax(), player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // At full volume the label reads "100.0".
        assertEquals("100.0", ((TextView) dialog.findViewById(R.id.vol_number)).getText().toString());
        dialog.findViewById(R.id.vol_close).performClick();
        assertFalse(dialog.isShowing());

        control("Equalizer");
        assertEquals(View.VISIBLE, player.equalizerFrame.getVisibility());
        EqualizerFragment panel = (EqualizerFragment) player.getSupportFragmentManager().findFragmentById(R.id.eqFrame);
        assertEquals(panel.equalizer.getNumberOfBands(), ((ViewGroup) panel.mView).getChildCount());
        assertEquals(0, panel.equalizer.getBandLevel((short) 4));
        // While the equalizer is open, back closes that panel instead of leaving the player.
        player.onBackPressed();
        assertEquals(View.GONE, player.equalizerFrame.getVisibility());
        assertFalse(player.isFinishing());

        control("Popup");
        // "Popup" puts the player into picture-in-picture.
        assertTrue(player.isInPictureInPictureMode());
        // Paused in picture-in-picture, the video keeps playing.
        player.onPause();
        assertTrue(player.player.playWhenReady);

        // With the panel closed, back leaves at once.
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
