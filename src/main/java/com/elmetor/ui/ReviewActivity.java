package com.elmetor.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.dialog.AppHelper;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ReviewClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.spicequeen.nightqueen.R;

import java.io.File;

import files.UriPathResolver;

/**
 * Review form: name, email, mobile, UPI id and a screenshot of the review, posted by
 * ActionClickListener 4 to AppHelper.packageName.
 */
public class ReviewActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult. Permission results use request code 1 instead.
     */
    public static final int PICK_FILE_REQUEST = 2;

    public ReviewActivity reviewActivity;
    public EditText nameInput, emailInput, mobileInput, upiInput;
    public TextView imageNameText;
    public File selectedFile;
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        reviewActivity = this;
        nameInput = findViewById(R.id.edtName);
        emailInput = findViewById(R.id.edtEmail);
        mobileInput = findViewById(R.id.edtMobile);
        upiInput = findViewById(R.id.edUpi);
        imageNameText = findViewById(R.id.tvImageName);
        findViewById(R.id.ivBack).setOnClickListener(new ReviewClickListener(this, 0));
        findViewById(R.id.btnUpload).setOnClickListener(new ReviewClickListener(this, 1));
        findViewById(R.id.btnSubmit).setOnClickListener(new ActionClickListener(this, 4));
    }

    public final void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select a file"), PICK_FILE_REQUEST);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves any earlier selection in place.
        if (resultCode == RESULT_OK && requestCode == PICK_FILE_REQUEST) {
            try {
                // Null data, a null path or a resolver error all land in the catch, and
                // selectedFile keeps its old value.
                selectedFile = new File(UriPathResolver.getPath(reviewActivity, data.getData()));
                imageNameText.setText(selectedFile.getName());
            } catch (Exception e) {
                Toast.makeText(reviewActivity, "Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1 is handled, and only the first result is checked. The picker opens when that
        // one is granted, whatever the others are.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFilePicker();
            } else {
                Toast.makeText(reviewActivity, "Please allow permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppHelper.getInstance().isConnectionValid(this);
    }
}
