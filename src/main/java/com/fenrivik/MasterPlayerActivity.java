/*
 * Plays one HLS stream, named by the intent's "url" extra, in a full-screen ExoPlayer view with
 * gesture controls. onCreate binds the views and limits track selection to a maximum video size.
 * It then builds the player and media source and installs a touch listener. On that listener,
 * vertical swipes on the left half change screen brightness, swipes on the right half change
 * music-stream volume, and pinches scale the zoom layout. A horizontal control strip and a scaling
 * button that cycles through three listener fields adjust the presentation. Lifecycle callbacks
 * pause or resume playback, keep it running in picture-in-picture, and release the player on
 * leaving, on destroy, or on stop while in picture-in-picture.
 */
package com.fenrivik;

import android.app.PictureInPictureParams;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.spicequeen.nightqueen.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.player.PlayerEventListener;
import app.player.SwipeTouchListener;
import models.ControlItem;

public class MasterPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    public boolean isLocked = false;
    public boolean isFullscreen = false;
    public boolean isNightMode = false;
    public boolean isMuted = false;
    public boolean isDoubleTapped = false;
    public boolean isSwipeEnabled = false;
    public boolean isDoubleTapPlaying = false;

    public ArrayList<ControlItem> controlItems = new ArrayList<>();
    public IconAdapter controlsAdapter;
    public RecyclerView controlsRecycler;
    public TextView titleView, brightnessText, volumeText, zoomPercentageText;
    public ImageView backButton, lockButton, unlockButton, scalingButton, volumeIcon, brightnessIcon;
    public RelativeLayout rootLayout, zoomLayout, zoomContainer, doubleTapPlayPauseView;
    public View nightModeView;
    public SimpleExoPlayer player;
    public FrameLayout equalizerFrame;
    public AudioManager audioManager;
    public ContentResolver contentResolver;
    /**
     * Offsets of the current pointer from the ACTION_DOWN point, rounded up to whole pixels on
     * each ACTION_MOVE.
     */
    public long deltaY, deltaX;
    public Window window;
    public float touchStartX, touchStartY;
    /**
     * Screen size is read once in onCreate from the default display metrics. brightnessLevel holds
     * the last system brightness read, and volumeLevel holds the last stream volume read.
     */
    public int screenWidth, screenHeight, brightnessLevel, volumeLevel;
    public LinearLayout volumeProgressContainer, brightnessProgressContainer, volumeTextContainer, brightnessTextContainer;
    public ProgressBar volumeProgress, brightnessProgress;
    public ScaleGestureDetector scaleDetector;
    /**
     * zoomScale is the running pinch factor applied to zoomLayout, starting at 1.0 so the first
     * pinch scales from 100%.
     */
    public float zoomScaleValue, zoomScale = 1.0f;

    public String videoUrl = "";
    public PlayerView playerView;
    public DefaultTrackSelector trackSelector;
    public MediaSource mediaSource;

    public PictureInPictureParams.Builder pipParamsBuilder;

    /**
     * Set by onPictureInPictureModeChanged and read by onStop to decide whether stopping should
     * end the session.
     */
    public boolean isInPipMode;
    /**
     * Exactly one of these two is set on each ACTION_DOWN, from which half of the screen was
     * touched. They pick the branch taken on later ACTION_MOVE events.
     */
    public boolean isVolumeGesture;
    public boolean isBrightnessGesture;

    /**
     * Limits the write-settings prompt to once per activity instance, so a long swipe without
     * permission does not launch the settings screen on every move event.
     */
    public boolean writeSettingsPrompted = false;

    public String videoTitle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_video_exo_player_lib);
        // Runs after setContentView so the decor view exists. Sticky immersive mode lets the
        // navigation bar reappear briefly on an edge swipe and then hide again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        playerView = findViewById(R.id.exoplayer_view);

        videoTitle = getIntent().getStringExtra("video_title");
        // The URL may be null if the extra is absent. The MediaItem below then gets a null URI
        // instead of failing in Uri.parse.
        videoUrl = getIntent().getStringExtra("url");

        titleView = findViewById(R.id.video_title);
        backButton = findViewById(R.id.video_back);
        lockButton = findViewById(R.id.lock);
        unlockButton = findViewById(R.id.unlock);
        scalingButton = findViewById(R.id.scaling);
        rootLayout = findViewById(R.id.root_layout);
        nightModeView = findViewById(R.id.night_mode);
        controlsRecycler = findViewById(R.id.recyclerview_icon);
        equalizerFrame = findViewById(R.id.eqFrame);
        volumeText = findViewById(R.id.vol_text);
        brightnessText = findViewById(R.id.brt_text);
        volumeProgress = findViewById(R.id.vol_progress);
        brightnessProgress = findViewById(R.id.brt_progress);
        volumeProgressContainer = findViewById(R.id.vol_progress_container);
        brightnessProgressContainer = findViewById(R.id.brt_progress_container);
        volumeTextContainer = findViewById(R.id.vol_text_container);
        brightnessTextContainer = findViewById(R.id.brt_text_container);
        volumeIcon = findViewById(R.id.vol_icon);
        brightnessIcon = findViewById(R.id.brt_icon);
        zoomLayout = findViewById(R.id.zoom_layout);
        zoomPercentageText = findViewById(R.id.zoom_percentage);
        zoomContainer = findViewById(R.id.zoom_container);
        doubleTapPlayPauseView = findViewById(R.id.double_tap_play_pause);

        ScaleListener scaleListener = new ScaleListener();
        scaleDetector = new ScaleGestureDetector(MasterPlayerActivity.this, scaleListener);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        titleView.setText(videoTitle);

        backButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);

        // fullscreenListener is a field initializer, so it is already non-null here even though it
        // is declared below onCreate. The scaling button starts with it and each click swaps in
        // the next listener.
        scalingButton.setOnClickListener(fullscreenListener);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // PictureInPictureParams exists only from API 26, so the builder stays null on older
            // devices.
            pipParamsBuilder = new PictureInPictureParams.Builder();
        }

        trackSelector = new DefaultTrackSelector(this);
        // Copy the current parameters with the maximum video size set to 1279x719
        Parameters parameters = trackSelector.parametersReference.get();
        SparseArray<Map<TrackGroupArray, SelectionOverride>> overrides = parameters.selectionOverrides;
        SparseArray<Map<TrackGroupArray, SelectionOverride>> overridesCopy = new SparseArray<>();
        // Each renderer's override map is copied into a new HashMap, so the new Parameters does
        // not share those map objects with the current ones.
        for (int index = 0; index < overrides.size(); index++) {
            int key = overrides.keyAt(index);
            Map<TrackGroupArray, SelectionOverride> map = overrides.valueAt(index);
            overridesCopy.put(key, new HashMap<>(map));
        }
        // The renderer-disabled flags are cloned for the same reason before being passed on.
        SparseBooleanArray rendererFlags = parameters.rendererDisabledFlags.clone();
        trackSelector.setParameters(new Parameters(1279, 719, parameters.A, parameters.B, parameters.C, parameters.D,
                parameters.E, parameters.F, parameters.G, true, parameters.I, parameters.J, parameters.K,
                parameters.L, parameters.M, parameters.a, parameters.b, parameters.N, parameters.O, parameters.P,
                parameters.Q, parameters.R, parameters.S, parameters.T, parameters.c, parameters.d, parameters.e,
                parameters.f, parameters.U, parameters.V, parameters.W, parameters.X, parameters.Y,
                overridesCopy, rendererFlags));

        // The player is built from this builder so that it uses the capped trackSelector instead
        // of a default one.
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
        // The same check runs before the selector is assigned and again before buildCalled is set to
        // true, so this builder is consumed only once.
        Assertions.checkState(!builder.buildCalled);
        builder.trackSelector = trackSelector;
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        player = new SimpleExoPlayer(builder);

        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(videoUrl == null ? null : Uri.parse(videoUrl));
        MediaItem mediaItem = mediaItemBuilder.build();
        String versionName;
        try {
            // The app's version name goes into the HTTP user agent. If the package lookup fails,
            // "?" is used instead.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            versionName = "?";
        }
        String userAgent = "app-name" + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") "
                + "ExoPlayerLib/2.14.1";
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
        HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory);
        // Every request of the HLS source goes through the HTTP data source factory, so it carries
        // the user agent built above.
        mediaSource = hlsMediaSourceFactory.createMediaSource(mediaItem);

        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);

        player.setMediaSource(mediaSource);
        player.setMediaItems(Collections.singletonList(mediaItem));
        player.prepare();
        // Seek to the default position of the current window (unset time)
        player.seekTo(player.getCurrentWindowIndex(), -9223372036854775807L);

        // PlayerEventListener gets this activity, so it can reach the activity's public fields.
        player.addListener(new PlayerEventListener(this));
        player.setPlayWhenReady(true);

        DisplayMetrics metrics = new DisplayMetrics();
        // Pixel size of the display when the activity is created, later used to split the screen
        // into halves and to scale volume swipes.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        playerView.setOnTouchListener(new TouchListener(MasterPlayerActivity.this) {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        playerView.showController();
                        // screenWidth / 2 is integer division. A touch landing exactly on that
                        // coordinate matches neither branch, so both flags keep their values from
                        // the previous touch.
                        if (event.getX() < screenWidth / 2) {
                            isBrightnessGesture = true;
                            isVolumeGesture = false;
                        } else if (event.getX() > screenWidth / 2) {
                            isBrightnessGesture = false;
                            isVolumeGesture = true;
                        }
                        touchStartX = event.getX();
                        touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger hides all brightness and volume indicators that
                        // swipes may have shown.
                        volumeProgressContainer.setVisibility(View.GONE);
                        brightnessProgressContainer.setVisibility(View.GONE);
                        volumeTextContainer.setVisibility(View.GONE);
                        brightnessTextContainer.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        deltaX = (long) Math.ceil(event.getX() - touchStartX);
                        deltaY = (long) Math.ceil(event.getY() - touchStartY);
                        // A swipe counts only when it has moved more than 100 pixels vertically
                        // and more vertically than horizontally. For example, deltaY = 150 with
                        // deltaX = 40 passes, while deltaY = 150 with deltaX = 200 does not.
                        if (Math.abs(deltaY) > 100 && (Math.abs(deltaY) > Math.abs(deltaX))) {
                            // Settings.System.canWrite is checked first because writing the system
                            // brightness needs the write-settings permission. Without it, the else
                            // branch prompts the user.
                            if (Settings.System.canWrite(getApplicationContext())) {
                                if (isBrightnessGesture) {
                                    contentResolver = getContentResolver();
                                    window = getWindow();
                                    try {
                                        // Brightness mode is switched to manual before writing
                                        // SCREEN_BRIGHTNESS, since automatic mode would otherwise
                                        // control the level. If the read throws, brightnessLevel
                                        // keeps its previous value, which starts at 0.
                                        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                                        brightnessLevel = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
                                    } catch (Settings.SettingNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    // The system value is re-read on each move event and deltaY is
                                    // measured from the touch start, so the change builds up
                                    // across events. For example, with level 128 and deltaY 300,
                                    // one event gives 128 - 3 = 125, and a swipe up (negative
                                    // deltaY) raises it.
                                    int newBrightnessLevel = (int) (brightnessLevel - deltaY * 0.01);
                                    // The level is clamped to 1..250 and 250 is treated as full
                                    // scale. So 125 becomes ceil(125 / 250 * 100) = 50%.
                                    if (newBrightnessLevel > 250) {
                                        newBrightnessLevel = 250;
                                    } else if (newBrightnessLevel < 1) {
                                        newBrightnessLevel = 1;
                                    }
                                    double brightness = Math.ceil((newBrightnessLevel / 250.0) * 100);
                                    brightnessProgressContainer.setVisibility(View.VISIBLE);
                                    brightnessTextContainer.setVisibility(View.VISIBLE);
                                    brightnessProgress.setProgress((int) brightness);
                                    // The icon depends on the percentage: below 30 shows the low
                                    // icon, between 30 and 80 the moderate icon, and above 80 the
                                    // full icon.
                                    if (brightness < 30) {
                                        brightnessIcon.setImageResource(R.drawable.ic_brightness_low_prime_lib);
                                    } else if (brightness > 30 && brightness < 80) {
                                        brightnessIcon.setImageResource(R.drawable.ic_brightness_moderate_prime_lib);
                                    } else if (brightness > 80) {
                                        brightnessIcon.setImageResource(R.drawable.ic_brightness_prime_lib);
                                    }
                                    brightnessText.setText(" " + (int) brightness + "%"); // Display brightness percentage
                                    // The system setting is written as well as the window
                                    // attribute. The window value, on a 0..1 scale over 255, takes
                                    // effect on this window at once, for example 125 / 255 ≈ 0.49.
                                    Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, newBrightnessLevel);
                                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                                    layoutParams.screenBrightness = newBrightnessLevel / 255.0f;
                                    window.setAttributes(layoutParams);
                                } else if (isVolumeGesture) {
                                    volumeTextContainer.setVisibility(View.VISIBLE);
                                    volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                    // The swipe is scaled so that twice the screen height maps to
                                    // the full range. For example, with max 15, height 1080 and
                                    // deltaY 300: 15 / 2159.99 * 300 ≈ 2.08, truncated to 2. A
                                    // volume of 10 then drops to 8.
                                    int newVolume = volumeLevel - (int) (maxVolume / (screenHeight * 2 - 0.01) * deltaY);
                                    // The result is clamped to 0..maxVolume. Any value below 1
                                    // becomes 0.
                                    if (newVolume <= maxVolume) {
                                        if (newVolume < 1) {
                                            newVolume = 0;
                                        }
                                    } else {
                                        newVolume = maxVolume;
                                    }
                                    // FLAG_REMOVE_SOUND_AND_VIBRATE keeps the system from playing
                                    // a sound or vibrating while the swipe changes the volume.
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                                    // For example, 8 of 15 gives ceil(53.33) = 54%. Only a volume
                                    // of 0 gives a value below 1, which switches the label to
                                    // "Off" and shows the muted icon.
                                    double volumePercentage = Math.ceil((newVolume / (double) maxVolume) * 100);
                                    volumeText.setText(" " + (int) volumePercentage + "%"); // Display volume percentage
                                    if (volumePercentage < 1) {
                                        volumeIcon.setImageResource(R.drawable.ic_volume_off_prime_lib);
                                        volumeText.setVisibility(View.VISIBLE);
                                        volumeText.setText("Off");
                                    } else if (volumePercentage >= 1) {
                                        volumeIcon.setImageResource(R.drawable.ic_volume_prime_lib);
                                        volumeText.setVisibility(View.VISIBLE);
                                    }
                                    volumeProgressContainer.setVisibility(View.VISIBLE);
                                    volumeProgress.setProgress((int) volumePercentage);
                                }
                            } else {
                                if (!writeSettingsPrompted) {
                                    writeSettingsPrompted = true;
                                    Toast.makeText(getApplicationContext(), "Allow write settings for swipe controls", Toast.LENGTH_SHORT).show();
                                    // Opens the system screen where the user grants this package
                                    // write-settings access. The result returns to
                                    // onActivityResult under request code 111.
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivityForResult(intent, 111);
                                }
                            }
                        }
                        break;
                }
                // Every event, of any action, goes to the scale detector, so pinches are tracked
                // alongside swipes.
                scaleDetector.onTouchEvent(event);
                // Returning the superclass result lets SwipeTouchListener handle taps and decide
                // whether the event is consumed.
                return super.onTouch(v, event);
            }
        });

        controlItems.add(new ControlItem(R.drawable.ic_right_prime_lib, ""));
        controlItems.add(new ControlItem(R.drawable.ic_night_mode_prime_lib, "Night"));
        controlItems.add(new ControlItem(R.drawable.ic_pip_mode_prime_lib, "Popup"));
        controlItems.add(new ControlItem(R.drawable.ic_equalizer_prime_lib, "Equalizer"));
        controlItems.add(new ControlItem(R.drawable.ic_rotate_prime_lib, "Rotate"));

        controlsAdapter = new IconAdapter(controlItems, MasterPlayerActivity.this);
        controlsRecycler.setLayoutManager(new LinearLayoutManager(MasterPlayerActivity.this, RecyclerView.HORIZONTAL, true));
        controlsRecycler.setAdapter(controlsAdapter);
        controlsAdapter.notifyDataSetChanged();

        controlsAdapter.clickListener = new PlayerMenuListener(this);
    }

    /**
     * The swipe listener of onCreate; SwipeTouchListener's taps reach the activity through it.
     */
    public static class TouchListener extends SwipeTouchListener {
        public final MasterPlayerActivity activity;

        /**
         * The activity is passed to SwipeTouchListener and also kept in a field for callbacks that
         * need it.
         */
        public TouchListener(MasterPlayerActivity activity) {
            super(activity);
            this.activity = activity;
        }
    }

    /**
     * Applies pinch gestures to zoomLayout and shows the current zoom percentage while the pinch
     * lasts.
     */
    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Scale factors multiply across pinch events and are clamped to 0.5..6.0. For example,
            // 1.0 * 1.2 = 1.2 is shown as "120%", and a value of 7.0 is held at 6.0, shown as
            // "600%".
            zoomScale *= detector.getScaleFactor();
            zoomScale = Math.max(0.5f, Math.min(zoomScale, 6.0f));
            zoomLayout.setScaleX(zoomScale);
            zoomLayout.setScaleY(zoomScale);
            zoomPercentageText.setText(" " + (int) (zoomScale * 100) + "%");
            zoomContainer.setVisibility(View.VISIBLE);
            // Swipe indicators are hidden so that only the zoom readout is on screen during a
            // pinch.
            brightnessTextContainer.setVisibility(View.GONE);
            volumeTextContainer.setVisibility(View.GONE);
            brightnessProgressContainer.setVisibility(View.GONE);
            volumeProgressContainer.setVisibility(View.GONE);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // The zoom readout disappears when the pinch ends, but the scale stays applied to
            // zoomLayout.
            zoomContainer.setVisibility(View.GONE);
            super.onScaleEnd(detector);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request code used when opening the write-settings screen from the touch
        // listener. The user is told only when access is still missing.
        if (requestCode == 111) {
            if (!Settings.System.canWrite(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), "Not Granted", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
            try {
                // While in picture-in-picture the video keeps playing after pause; otherwise
                // playback stops. An exception from the mode check is printed and leaves playback
                // stopped.
                if (isInPictureInPictureMode()) {
                    player.setPlayWhenReady(true);
                } else {
                    player.setPlayWhenReady(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (player != null) {
            // Playback restarts whenever the activity comes back to the foreground.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (player != null) {
                player.removeListener(new NoOpPlayerListener());
                // The player is released when the activity is destroyed. Exceptions during release
                // are printed rather than propagated.
                player.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.eqFrame);
        // With the equalizer frame gone, back behaves as usual.
        if (equalizerFrame.getVisibility() == View.GONE) {
            super.onBackPressed();
        } else {
            // The panel is treated as open only if its fragment is attached, added, not hidden,
            // and its view is attached to a window and visible.
            boolean panelOpen = false;
            FragmentManager fragmentManager = fragment.mFragmentManager;
            if (fragmentManager != null) {
                panelOpen = fragment.mAdded;
            }
            if (panelOpen && !fragment.mHidden) {
                View view = fragment.mView;
                if (view != null && view.getWindowToken() != null && fragment.mView.getVisibility() == View.VISIBLE) {
                    panelOpen = true;
                } else {
                    panelOpen = false;
                }
            } else {
                panelOpen = false;
            }
            // If the equalizer panel is showing, back only hides the frame and stays on the video.
            // Otherwise the player is released before leaving.
            if (panelOpen && equalizerFrame.getVisibility() == View.VISIBLE) {
                equalizerFrame.setVisibility(View.GONE);
            } else {
                if (player != null) {
                    player.release();
                }
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int itemId = view.getId();
        // The on-screen back control releases the player and closes the activity without going
        // through onBackPressed.
        if (itemId == R.id.video_back) {
            if (player != null) {
                player.release();
            }
            finish();
        } else if (itemId == R.id.lock) {
            // After either lock click, rootLayout and lockButton always end up with opposite
            // visibility: lock shows rootLayout, and unlock hides it.
            rootLayout.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "unLocked", Toast.LENGTH_SHORT).show();
        } else if (itemId == R.id.unlock) {
            rootLayout.setVisibility(View.INVISIBLE);
            lockButton.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Locked", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration pipConfiguration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, pipConfiguration);
            // The recorded mode is what onStop checks. Controls are hidden in the small window and
            // shown again on return.
            this.isInPipMode = isInPictureInPictureMode;
            if (isInPictureInPictureMode) {
                playerView.hideController();
            } else {
                playerView.showController();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopping while in picture-in-picture releases the player and finishes the activity,
        // ending the session rather than leaving it in the background.
        if (player != null && isInPipMode) {
            player.release();
            finish();
        }
    }

    /**
     * The three scaling listeners form a cycle, each installing the next on the scaling button:
     * full screen, then zoom, then fit, then full screen again.
     */
    public View.OnClickListener fullscreenListener = new FullscreenClickListener();
    public View.OnClickListener zoomListener = new ZoomClickListener();
    public View.OnClickListener fitListener = new FitClickListener();

    private final class FullscreenClickListener implements View.OnClickListener {
        public final void onClick(View view) {
            // In ExoPlayer's resize modes, 3 means fill, so the video is stretched to the view's
            // bounds.
            playerView.setResizeMode(3);
            player.getVideoScalingMode();
            scalingButton.setImageResource(R.drawable.fullscreen_prime_lib);
            Toast.makeText(MasterPlayerActivity.this, "Full Screen", Toast.LENGTH_SHORT).show();
            scalingButton.setOnClickListener(zoomListener);
        }
    }

    private final class ZoomClickListener implements View.OnClickListener {
        public final void onClick(View view) {
            // Resize mode 4 is zoom: the aspect ratio is kept and the view is filled, cropping the
            // edges.
            playerView.setResizeMode(4);
            player.getVideoScalingMode();
            scalingButton.setImageResource(R.drawable.zoom_prime_lib);
            Toast.makeText(MasterPlayerActivity.this, "Zoom", Toast.LENGTH_SHORT).show();
            scalingButton.setOnClickListener(fitListener);
        }
    }

    private final class FitClickListener implements View.OnClickListener {
        public final void onClick(View view) {
            // Resize mode 0 is fit: the whole frame is shown at its aspect ratio, with bars where
            // needed.
            playerView.setResizeMode(0);
            player.getVideoScalingMode();
            scalingButton.setImageResource(R.drawable.fit_prime_lib);
            Toast.makeText(MasterPlayerActivity.this, "Fit", Toast.LENGTH_SHORT).show();
            scalingButton.setOnClickListener(fullscreenListener);
        }
    }
}
