// Stand-in for AndroidX AppCompatActivity (shrunk names): a framework Activity whose p() is its fragment manager.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.t_2;

public class AppCompatActivity extends Activity {
    private final t_2 fragments = new t_2(this);

    public t_2 p() {
        return fragments;
    }
}
