package handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elmetor.ui.CacheClearActivity;
import com.elmetor.ui.GenreActivity;
import com.elmetor.ui.HelpandSupportActivity;
import com.elmetor.ui.SettingActivity;
import com.elmetor.ui.SubsciptionActivity;

/**
 * Runs the action its number picks; target must be the activity that number expects, or the cast
 * throws ClassCastException.
 */
public final class ClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    public ClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            //CacheClearActivity
            case 1: {
                ((CacheClearActivity) target).onBackPressed();
                break;
            }

            //GenreActivity
            case 2: {
                ((GenreActivity) target).onBackPressed();
                break;
            }

            //HelpandSupportActivity attach: images need READ_MEDIA_IMAGES from Android 13, storage before
            case 3: {
                HelpandSupportActivity activity = (HelpandSupportActivity) target;
                String[] permissions = Build.VERSION.SDK_INT >= 33
                        ? HelpandSupportActivity.mediaPermissions : HelpandSupportActivity.storagePermissions;
                boolean granted = true;
                for (String permission : permissions) {
                    // 0 is PackageManager.PERMISSION_GRANTED; a single denied permission makes the
                    // whole set count as not granted.
                    granted &= ContextCompat.checkSelfPermission(activity, permission) == 0;
                }
                if (granted) {
                    activity.openImagePicker();
                } else {
                    // Request code 1; the answer comes back through the activity's
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(activity, permissions, 1);
                }
                break;
            }

            //SettingActivity
            case 7: {
                ((SettingActivity) target).onBackPressed();
                break;
            }

            //SubsciptionActivity terms link: the app's policy page in the browser
            default: {
                SubsciptionActivity activity = (SubsciptionActivity) target;
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/privacy-policy.html")));
                break;
            }
        }
    }
}
