// Stand-in for AndroidX DialogFragment (shrunk names): show(host, tag) shows the dialog from i0 (onCreateDialog); h0 dismisses it.
package app.overrides;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.m_2;
import androidx.fragment.app.t_2;

public class p_2 extends m_2 {
    public Dialog dialog;

    public Dialog i0(Bundle savedInstanceState) {
        return new Dialog(o());
    }

    public void show(t_2 host, String tag) {
        K = host;
        C = true;
        dialog = i0(null);
        dialog.setOnDismissListener(d -> C = false);
        dialog.show();
    }

    public void h0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dialog != null) dialog.dismiss();
    }
}
