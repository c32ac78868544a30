/*
 * Lets a user pick a support issue, fill in contact fields and attach an image, then checks that
 * image for faces before keeping it. The issue spinner decides whether the UPI field is shown and
 * how the attachment label reads. Picking an image runs through openImagePicker, onActivityResult
 * and ScanImageTask, which decodes a downsampled copy, runs the face detector and clears the
 * chosen file when any face is found. The task's background thread and the main thread share the
 * foundFaces and annotatedBitmap fields. showDoneDialog shows a bottom sheet whose close button or
 * cancel action also leaves the screen.
 */
package com.elmetor.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.spicequeen.nightqueen.R;

import app.ui.dialog.AppHelper;
import app.ui.listeners.BottomSheetClickListener;
import app.ui.listeners.HelpSupportClickListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import handlers.ClickListener;
import app.ui.listeners.PlaceholderBase;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.Landmark;
import com.google.android.gms.vision.face.internal.client.DetectorOptions;
import com.google.android.gms.vision.face.internal.client.NativeDetector;
import files.UriPathResolver;

public class HelpandSupportActivity extends PlaceholderBase {

    /**
     * Holds the text of the spinner row last chosen, starting empty until the spinner reports a
     * selection.
     */
    public String selectedIssue = "";

    public TextView attachLabel;

    public LinearLayout upiIdLayout;
    public AppCompatSpinner issueSpinner;
    public TextView imageNameText;
    public EditText upiIdInput, nameInput, emailInput, mobileInput, messageInput;
    /**
     * The attached image, set after a pick and reset to null when the scan finds a face.
     */
    public File selectedFile;
    /**
     * Request code shared by openImagePicker and onActivityResult, so only results from this
     * picker are handled.
     */
    public int pickImageRequestCode = 2;
    public FaceDetector detector;
    public Bitmap annotatedBitmap;


    /**
     * Assigned to this in onCreate, so it is null for anything that runs earlier.
     */
    public HelpandSupportActivity activity;

    static {
        // Runs once when the class is first initialized; if native-lib cannot be loaded,
        // initialization fails with UnsatisfiedLinkError and SupportA has no implementation.
        System.loadLibrary("native-lib");
    }

    public static Bitmap loadSampledBitmap(HelpandSupportActivity activity, Context ctx, Uri uri) throws IOException {
        // Fails fast with NullPointerException when no activity is passed.
        Objects.requireNonNull(activity);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels, so the
        // stream has to be opened a second time for the real decode.
        opts.inJustDecodeBounds = true;

        try (InputStream inputStream = ctx.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(inputStream, null, opts);
        }

        int imageWidth = opts.outWidth;
        int imageHeight = opts.outHeight;
        int desiredSize = 600;
        // The sample factor is the smaller of the two whole-number ratios to 600, so the shorter
        // side stays near or above 600 pixels. For 3000x2000 the ratios are 5 and 3, so scale is
        // 3; for 500x400 both are 0 and the image is decoded at full size.
        int widthScale = imageWidth / desiredSize;
        int heightScale = imageHeight / desiredSize;
        int scale = Math.min(widthScale, heightScale);

        opts.inJustDecodeBounds = false;
        // BitmapFactory treats values of 1 or less as no subsampling and rounds other values down
        // to a power of two, so a scale of 3 decodes at half size.
        opts.inSampleSize = scale;
        try (InputStream inputStream = ctx.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(inputStream, null, opts);
        }
    }

    /**
     * Written by ScanImageTask's background thread and read in onPostExecute on the main thread;
     * it stays true from an earlier scan until the next scan overwrites it.
     */
    public Boolean foundFaces = Boolean.FALSE;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores cancelled picks and results that belong to other request codes.
        if (resultCode == Activity.RESULT_OK && requestCode == pickImageRequestCode) {
            try {
                // A null Uri, a failed path lookup or a failing File constructor all end in the
                // catch block, which shows a toast and leaves the earlier selection in place.
                Uri targetUri = data.getData();
                String path = UriPathResolver.getPath(activity, targetUri);
                File file = new File(path);


                // The scan starts before selectedFile is set, but onPostExecute runs later on the
                // main thread, so its reset still applies to this file.
                new ScanImageTask(activity, targetUri).execute();
                selectedFile = file;
                imageNameText.setText(file.getName());
            }catch (Exception e){
                Toast.makeText(activity,"Try Again",Toast.LENGTH_SHORT).show();
            }

        }
    }

    public native String SupportA();
    /** Scans the selected image in the background and clears the selection when anything is detected in it. */
    public final class ScanImageTask extends AsyncTask {

        public Activity activity;
        public Uri imageUri;
        public ProgressDialog progressDialog;

        /**
         * Must be built on the main thread because it creates and shows the progress dialog at
         * once; onPostExecute dismisses it.
         */
        public ScanImageTask(Activity activity, Uri imageUri) {
            this.activity = activity;
            this.imageUri = imageUri;
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Scanning Image.");
            progressDialog.show();
        }

        @Override
        public final Object doInBackground(Object[] arg0) {
            try {
                Bitmap bitmap = loadSampledBitmap(HelpandSupportActivity.this, activity, imageUri);
                // If the detector is not operational or the decode returned null, foundFaces is
                // set to false, so the image is kept without a check.
                if (detector.nativeDetector.isOperational() && bitmap != null) {
                    Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // Detection runs on this copy, with the markers drawn onto the same canvas, so
                    // the result stays in annotatedBitmap.
                    annotatedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                    float density = HelpandSupportActivity.this.getResources().getDisplayMetrics().density;
                    // Converts 14 dp to pixels; at density 2.0 this gives 28.
                    int markerTextSize = (int) (14 * density);

                    markerPaint.setColor(Color.rgb(255, 61, 61));
                    markerPaint.setTextSize(markerTextSize);
                    markerPaint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
                    markerPaint.setStyle(Paint.Style.STROKE);
                    markerPaint.setStrokeWidth(3f);
                    Canvas canvas = new Canvas(annotatedBitmap);
                    canvas.drawBitmap(bitmap, 0, 0, markerPaint);

                    Frame inputImage = new Frame();
                    int width = annotatedBitmap.getWidth();
                    int height = annotatedBitmap.getHeight();
                    inputImage.bitmap = annotatedBitmap;
                    Frame.Metadata metadata = inputImage.metadata;
                    // The frame size is set to the copy's full size so the detector reads the
                    // whole image.
                    metadata.width = width;
                    metadata.height = height;
                    SparseArray<Face> faces = detector.detect(inputImage);
                    for (int i = 0; i < faces.size(); i++) {
                        Face face = faces.valueAt(i);
                        // Each face gets a stroked box from its top-left position to that point
                        // plus its width and height, and each landmark gets a circle of radius 5
                        // pixels.
                        canvas.drawRect(face.getPosition().x, face.getPosition().y, face.getPosition().x + face.getWidth(), face.getPosition().y + face.getHeight(), markerPaint);
                        for (Landmark landmark : face.getLandmarks()) {
                            int cx = (int) landmark.getPosition().x;
                            int cy = (int) landmark.getPosition().y;
                            canvas.drawCircle(cx, cy, 5, markerPaint);
                        }
                    }
                    // One face or more counts as a hit.
                    foundFaces = faces.size() > 0;
                } else {
                    foundFaces = false;
                }
            } catch (IOException e) {
                // A failed read counts as no face, so the image is kept.
                foundFaces = false;
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object s) {
            progressDialog.dismiss();
            // Only a face hit resets the attachment and asks for a different screenshot; otherwise
            // the chosen file stays.
            if (foundFaces){
                Toast.makeText(activity, "Please select payment successful screenshot", Toast.LENGTH_LONG).show();
                selectedFile = null;
                imageNameText.setText("");
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    public static String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,};

    public static String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_help);

        activity = this;
        Context context = getApplicationContext();

        DetectorOptions options = new DetectorOptions();
        options.mode = 0;
        options.landmarkType = 1;
        options.classificationType = 1;
        options.prominentOnly = false;
        options.trackingEnabled = false;
        options.minSize = -1.0F;


        detector = new FaceDetector(new NativeDetector(context, options));


        upiIdInput = findViewById(R.id.edUpi);
        issueSpinner = findViewById(R.id.spIssue);
        imageNameText = findViewById(R.id.tvImageName);
        upiIdLayout = findViewById(R.id.llUpiId);

        nameInput = findViewById(R.id.edtName);
        emailInput = findViewById(R.id.edtEmail);
        mobileInput = findViewById(R.id.edtMobile);
        messageInput = findViewById(R.id.edtMessage);

        attachLabel = findViewById(R.id.tvmessage);

        TextView tvLeave = findViewById(R.id.tvLeaveInfo);

        // The leave-info line appears only when AppHelper's lastUrl is not empty, and then shows
        // that text.
        if (AppHelper.getInstance().lastUrl.equals("")) {
            tvLeave.setVisibility(View.GONE);
        } else {
            tvLeave.setVisibility(View.VISIBLE);
            tvLeave.setText(AppHelper.getInstance().lastUrl);
        }

        String[] issueOptions = getResources().getStringArray(R.array.issue_help_array);

        // The listener below reads rows from issueOptions by position, so it and the adapter must
        // use the same array.
        ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.itme_issue_spinner, issueOptions);
        issueSpinner.setAdapter(adapter);

        findViewById(R.id.ivBack).setOnClickListener(new HelpSupportClickListener(this, 0));

        issueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedIssue = issueOptions[position];

                // The placeholder rows and "Other help issue" hide the UPI field and reset the
                // label to "Attach File".
                if (selectedIssue.equalsIgnoreCase("Other help issue")) {
                    upiIdLayout.setVisibility(View.GONE);
                    attachLabel.setText("Attach File");
                } else if (selectedIssue.equalsIgnoreCase("")) {
                    upiIdLayout.setVisibility(View.GONE);
                    attachLabel.setText("Attach File");
                } else if (selectedIssue.equalsIgnoreCase("Select issue")) {
                    upiIdLayout.setVisibility(View.GONE);
                    attachLabel.setText("Attach File");
                } else {

                    // Other rows show the UPI field, but only positions 1 and 2 change the label;
                    // any later row keeps whatever label the previous choice set.
                    if (position == 1) {
                        attachLabel.setText("Transaction failed screenshot");
                    } else if (position == 2) {
                        attachLabel.setText("Transaction success screenshot");
                    }

                    upiIdLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        findViewById(R.id.btnUpload).setOnClickListener(new ClickListener(this, 3));
        findViewById(R.id.btnSubmit).setOnClickListener(new HelpSupportClickListener(this, 1));

    }

    public final void openImagePicker() {
        try {
            // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the chooser to images whose content
            // can be opened as a stream, which loadSampledBitmap needs.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            // Passing pickImageRequestCode sends the picked Uri back to onActivityResult.
            startActivityIfNeeded(Intent.createChooser(intent, "Select a file"), pickImageRequestCode);
        } catch (Exception e) {
            Toast.makeText(activity, "Please allow permission", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only request code 1 is handled, and only its first grant result is checked before
            // the picker opens.
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    openImagePicker();
                } else {

                    Toast.makeText(activity, "Please allow permission", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppHelper.getInstance().isConnectionValid(this);
    }

    public final void showDoneDialog(String message, String title) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_help_done, null);
        dialog.setContentView(view);

        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        TextView tvTitle = view.findViewById(R.id.tvTitle);

        // A null or empty message falls back to the built-in Hindi confirmation text.
        if (message == null || message.equals("")) {
            tvMessage.setText("आपकी शिकायत सबमिट हो शुकी है \n\nकृपया आप 2 - 3 दिन का इंतजार कीजिये आपको व्हाट्सप्प या टेक्स्ट मैसेज आ जायेगा आपने दिए गए नंबर पर,\n\nकृपया आप एप्प को अनइंस्टाल मत करना अगर आपने अनइंस्टाल कर दिया तो हम आपकी शिकायत पे सहायिता नहीं कर पाएंगे");
        } else {
            tvMessage.setText(message);
        }
        tvTitle.setText(title);

        // The title must not be null, since it is compared with equals; "Alert" shows in red and
        // any other title in white.
        if (title.equals("Alert")) {
            tvTitle.setTextColor(Color.RED);
        } else {
            tvTitle.setTextColor(Color.WHITE);
        }

        // Closing the sheet also calls onBackPressed, so dismissing the confirmation leaves the
        // screen.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.onBackPressed();
            }
        });

        view.findViewById(R.id.tvDone).setOnClickListener(new BottomSheetClickListener(this, dialog, 0));

        // Cancelling the sheet with back or an outside tap leaves the screen the same way the
        // close icon does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                activity.onBackPressed();
            }
        });

        dialog.show();
    }
}
