// Stand-in for Material's password-toggle end icon (shrunk names): f the edit text, q() refreshes the shown/hidden state.
package i9;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class s_2 {
    public EditText f;
    public boolean passwordVisible;

    public void q() {
        passwordVisible = f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
