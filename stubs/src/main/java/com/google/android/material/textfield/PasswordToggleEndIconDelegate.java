// Stand-in for Material's password-toggle end icon delegate: editText the edit text, refreshIconState() refreshes the
// shown/hidden state.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText editText;
    public boolean passwordVisible;

    public void refreshIconState() {
        passwordVisible = editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
