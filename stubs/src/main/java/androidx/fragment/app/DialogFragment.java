// Stand-in for AndroidX DialogFragment: show(manager, tag) shows the dialog from onCreateDialog; dismiss() dismisses it.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext());
    }

    /**
     * The tag is ignored here, unlike AndroidX.
     */
    public void show(FragmentManager manager, String tag) {
        mFragmentManager = manager;
        mAdded = true;
        dialog = onCreateDialog(null);
        dialog.setOnDismissListener(d -> mAdded = false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
