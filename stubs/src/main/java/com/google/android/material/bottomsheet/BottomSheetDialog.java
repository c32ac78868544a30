// Stand-in for Material BottomSheetDialog: an AppCompatDialog showing its content view.
package com.google.android.material.bottomsheet;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class BottomSheetDialog extends AppCompatDialog {
    public BottomSheetDialog(Context context) {
        super(context);
    }
}
