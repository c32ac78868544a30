/*
 * Feeds each touch on a view into a GestureDetector whose inner listener turns taps into player
 * controls: a confirmed single tap toggles the controller and the activity's isSwipeEnabled flag
 * and hides the double-tap overlay, while a double tap toggles play-when-ready and that overlay.
 * Both handlers reach the activity by casting the outer instance to TouchListener, so the object
 * must be created as that subclass.
 */
package app.player;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fenrivik.MasterPlayerActivity;
import com.fenrivik.MasterPlayerActivity.TouchListener;

public class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new TapGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        // swipe
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Flings are not acted on; the base listener's result is passed back unchanged.
            return super.onFling(event1, event2, velocityX, velocityY);
        }
        // single tap
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // this listener is the player activity's own subclass
            TouchListener listener = (TouchListener) SwipeTouchListener.this;
            MasterPlayerActivity activity = listener.activity;

           // A confirmed tap arrives only once no second tap follows, so a double tap never
           // toggles this; isSwipeEnabled true means the last tap hid the controller, so this one
           // shows it and clears the flag.
           if (activity. isSwipeEnabled) {
                activity. playerView.showController();
                listener.activity.isSwipeEnabled = false;
            } else {
                activity. playerView.hideController();
              listener.activity.isSwipeEnabled = true;
            }

            //hide the double-tap play/pause view
            if (listener.activity.doubleTapPlayPauseView.getVisibility() == View.VISIBLE) {
                listener.activity.doubleTapPlayPauseView.setVisibility(View.GONE);
            }
            return super.onSingleTapConfirmed(event);
        }

        // double tap
        @Override
        public boolean onDoubleTap(MotionEvent event) {

            final TouchListener listener = (TouchListener) SwipeTouchListener.this;
            final MasterPlayerActivity activity = listener.activity;
            // isDoubleTapPlaying true means the previous double tap paused playback, so this one
            // resumes and hides the overlay; otherwise it pauses and shows it.
            if (activity. isDoubleTapPlaying) {
                activity.player.setPlayWhenReady(true);
                listener.activity. doubleTapPlayPauseView.setVisibility(View.GONE);
                listener.activity. isDoubleTapPlaying = false;

            } else {
                activity.player.setPlayWhenReady(false);
                listener.activity. doubleTapPlayPauseView.setVisibility(View.VISIBLE);
                listener.activity.isDoubleTapPlaying = true;
            }

            return super.onDoubleTap(event);
        }
    }
}
