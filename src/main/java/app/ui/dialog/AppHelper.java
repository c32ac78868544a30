package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elmetor.ui.SubsciptionActivity;
import com.elmetor.ui.viewmodel.Category;
import com.elmetor.ui.viewmodel.Movie;
import com.elmetor.ui.viewmodel.VideoDetails;
import com.fenrivik.MasterPlayerActivity;

import com.google.common.base.Charsets;
import com.google.common.base.Joiner;
import com.google.common.io.CharStreams;
import com.google.common.io.Closer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AppHelper {
    public static boolean isValidEmail(CharSequence emailAddress) {
        return !TextUtils.isEmpty(emailAddress) && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches();
    }

    public String lastTitle = "";
    public String lastUrl = "";
    public boolean useFallbackUpi = false;
    public boolean isAdEnabled = true;

    public static ArrayList<Category> categories = new ArrayList<>();
    public static ArrayList<Movie> movies = new ArrayList<>();
    public static boolean dataLoaded = false;

    public String secretKey = "";
    public String apiKey = "";
    public String host = "";
    public String deviceId = "";
    public String upiId = "payee.000000000000@examplebank";

    public String email = "";
    public String cipherTransformation ="";
    public String cipherAlgorithm ="";
    public String packageName ="";
    public static AppHelper instance = null;
    public ArrayList<VideoDetails> videoDetails = new ArrayList<>();
    /**
     * Any failure is swallowed and an empty string is returned, so callers cannot tell bad input
     * from empty plaintext.
     */
    public String decrypt(String encoded) {
        String decrypted = "";
        try {
            Cipher cipher = Cipher.getInstance(AppHelper.getInstance().cipherTransformation);
            // The key bytes come from the platform default charset of secretKey. The
            // transformation and algorithm come from fields that must be set before the first
            // call.
            SecretKeySpec secretKeySpecy = new SecretKeySpec(AppHelper.getInstance().secretKey.getBytes(), AppHelper.getInstance().cipherAlgorithm);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpecy);
            decrypted = new String(cipher.doFinal(Base64.decode(encoded, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * Lazy creation is not synchronized, so first calls are expected on one thread.
     */
    public static AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    public static String readJsonFile(String filePath, Charset encoding) throws IOException {
        File file = new File(filePath);
        Objects.requireNonNull(encoding);
        Closer closer = Closer.create();
        Object lines;
        try {
            InputStreamReader reader = new InputStreamReader(new FileInputStream(file), encoding);
            // The reader is registered with the closer at once, so it is closed on both the
            // success and the failure path.
            closer.register(reader);
            lines = CharStreams.readLines(reader);
        } catch (Throwable e) {
            try {
                // An IOException is rethrown as is; any other checked throwable is wrapped in a
                // RuntimeException after closing.
                throw closer.rethrow(e);
            } finally {
                closer.close();
            }
        }
        closer.close();
        List list = (List) lines;
        String separator = System.lineSeparator();

        // Lines are rejoined with the platform separator, so original line endings and a final
        // newline are not kept.
        return Joiner.on(separator).join(list);
    }

    public boolean isConnectionValid(Activity activity) {
        LoadingDialogManager.getInstance();
        try {
            String iface = "";
            // Only up interfaces update iface; a down interface logs the previous name again.
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                if (intf.isUp()) {
                    iface = intf.getName();
                }
                Log.d("DEBUG", "IFACE NAME: " + iface);
                if ( iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp") ) {
                    if (!iface.equalsIgnoreCase("vowifi_tun0"))
                    {
                        // A tunnel interface only ends the scan; nothing else is done with it
                        break;

                    }
                }
            }
        } catch (final SocketException e) {
            e.printStackTrace();
        }

        LoadingDialogManager dialogManager = LoadingDialogManager.getInstance();
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a non-cancelable dialog is shown, and its OK button finishes the
        // activity.
        boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("No internet connection");
            builder.setMessage("Please turn ON your data or wifi.");
            builder.setCancelable(false);
            builder.setPositiveButton(
                    "OK",  new DialogCloseListener(activity,0 ));
            builder.show();
        }
        else
        {
            getInstance();
            // Developer options are read but not acted on
            if (Settings.Secure.getInt(activity.getContentResolver(), "development_settings_enabled", 0) != 0) {
            }
            boolean autoTimeEnabled = true;
            try {
                // If the AUTO_TIME read throws, the value stays true and the check passes.
                autoTimeEnabled = (Settings.Global.getInt(
                        activity.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!autoTimeEnabled)
            {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);

                builder.setTitle("Date Time Issue");
                builder.setMessage("Please reset or automatically set date & time before using this app\nThank You.");
                builder.setCancelable(false);

                builder.setPositiveButton("Exit App",  new DialogCloseListener(activity,1));
                builder.create().show();
            }
            else
            {
                // This is the only path returning true: connected and automatic time enabled.
                return true;
            }
        }
        // Both dialog paths return false while the dialog stays open.
        return false;
    }

    public void playVideo(Activity activity, String url, String title)
    {
        boolean isOk = true;
        SharedPreferences preferences = activity.getSharedPreferences("OnlineAd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        boolean enabled = preferences.getBoolean("ISVIP", false);
        // Because isOk is set true above, the player activity is always the one started.
        if(isOk)
        {
            Intent mI = new Intent(activity, MasterPlayerActivity.class);
            mI.putExtra("url", url);
            mI.putExtra("video_title", title);
            activity.startActivity(mI);
        } else
        {
            Intent intent = new Intent(activity, SubsciptionActivity.class);
            activity.startActivity(intent);
        }
    }

    public String readSecureFile(String fileName, Activity activity)
    {
        String response = "";
        try
        {
            String documentPath = activity.getFilesDir().getAbsolutePath();
            // Files are read from the RaatRaaniData folder under the app's private files
            // directory.
            String path = documentPath + "/RaatRaaniData/" + fileName;
            File file = new File(path);
            String newStr = "";
            if(file.isFile())
            {
                newStr = readJsonFile(file.getAbsolutePath(), Charsets.UTF_8);
                // An existing file returns decrypted content. A missing file returns the empty
                // string, and an exception returns null.
                return decrypt(newStr);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        return response;
    }
    public void hideKeyboard(Activity activity) {
        // The root view's window token is used, so the keyboard is hidden whichever view has
        // focus.
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().getDecorView().getRootView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
