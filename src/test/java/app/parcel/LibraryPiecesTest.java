package app.parcel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.widget.*;

import app.animation.*;
import app.firebase.DataCollectionConfig;
import app.loader.HttpUriLoader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.*;
import app.state.ExtendableSavedState;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ParcelStream, ExtendableSavedState, the animation helpers, DataCollectionConfig, HttpUriLoader. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void parcelStreamFindsSizedFieldsByKeyInStringOrder() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        // Each value is written under its key; closeField ends the last open field so a reader can
        // skip it by size.
        out.setOutputField(1);
        out.writeInt(42);
        out.setOutputField(2);
        out.writeString("two");
        out.setOutputField(3);
        out.writeByteArray(null);
        out.closeField();
        // Rewound so the reader starts at the first field.
        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        assertTrue(in.readField(1));
        assertEquals(42, in.readInt());
        assertTrue(in.readField(3)); // field 2 skipped by its size
        // A null byte array reads back as null.
        assertNull(in.readByteArray());
        assertFalse(in.readField(2)); // "3" > "2": no walking back
    }

    @Test
    public void extendableSavedStateChildStatesSurviveParcelRoundTrip() {
        Parcel p = Parcel.obtain();
        // Written in the order the CREATOR reads: no super state, a zero count, then empty key and
        // bundle arrays; reordering breaks the read.
        p.writeParcelable(null, 0);
        p.writeInt(0);
        p.writeStringArray(new String[0]);
        p.writeTypedArray(new Bundle[0], 0);
        p.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(p);
        Bundle child = new Bundle();
        child.putInt("scroll", 7);
        state.childStates.put("sheet", child);
        // A fresh parcel, so the copy reads only what writeToParcel wrote.
        p = Parcel.obtain();
        state.writeToParcel(p, 0);
        p.setDataPosition(0);
        ExtendableSavedState copy = ExtendableSavedState.CREATOR.createFromParcel(p);
        assertEquals("sheet", copy.childStates.keyAt(0));
        assertEquals(7, copy.childStates.valueAt(0).getInt("scroll"));
    }

    @Test
    public void animUtilsAndProperties() {
        // Between fractions 0.2 and 0.6, 0.1 is before the window and clamps to 10; 0.4 is
        // halfway, giving 10 + 10 * 0.5 = 15.
        assertEquals(10f, AnimUtils.lerp(10f, 20f, 0.2f, 0.6f, 0.1f), 0f);
        assertEquals(15f, AnimUtils.lerp(10f, 20f, 0.2f, 0.6f, 0.4f), 1e-4f);
        // 0 to 10 at 0.25 is 2.5, which comes out as 3.
        assertEquals(3, AnimUtils.lerpInt(0, 10, 0.25f));

        FrameLayout group = new FrameLayout(app);
        View child = new View(app);
        group.addView(child);
        // The alpha is set on each child, not on the group itself.
        ChildrenAlphaProperty.instance.set(group, 0.25f);
        assertEquals(0.25f, child.getAlpha(), 0f);

        ImageView image = new ImageView(app);
        // MATRIX scale type, so the view draws with the image matrix the property sets.
        image.setScaleType(ImageView.ScaleType.MATRIX);
        image.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        image.layout(0, 0, 4, 4);
        ImageMatrixProperty property = new ImageMatrixProperty();
        Matrix m = new Matrix();
        m.setTranslate(3, 4);
        property.set(image, m);
        assertEquals(m, property.get(image));
        // get hands back the property's own matrix, so a caller holding it sees it change on the
        // next get.
        assertSame(property.matrix, property.get(image));
    }

    @Test
    public void dataCollectionFlagFromPrefsElseManifestElseTrue() {
        String key = "firebase_data_collection_default_enabled";
        // No prefs and no manifest entry: collection defaults to on.
        assertTrue(new DataCollectionConfig(app, "a", null).dataCollectionEnabled);
        Bundle meta = new Bundle();
        meta.putBoolean(key, false);
        // The manifest meta-data entry turns it off.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        assertFalse(new DataCollectionConfig(app, "a", null).dataCollectionEnabled);
        // The per-app prefs entry, for app "b", overrides the manifest's false.
        app.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:b", 0).edit().putBoolean(key, true).commit();
        assertTrue(new DataCollectionConfig(app, "b", null).dataCollectionEnabled);
    }

    @Test
    public void httpUriLoaderHandsWholeHttpUriToUrlLoader() {
        MultiModelLoaderFactory multi = new MultiModelLoaderFactory();
        multi.append(GlideUrl.class, InputStream.class, f -> new ModelLoader<GlideUrl, InputStream>() {
            public LoadData<InputStream> buildLoadData(GlideUrl url, int w, int h, Options o) { return new LoadData<>(url); }

            public boolean handles(GlideUrl url) { return true; }
        });
        ModelLoader<Uri, InputStream> loader = new HttpUriLoader.UriLoaderFactory().build(multi);
        assertTrue(loader.handles(Uri.parse("https://h/x.jpg")));
        assertFalse(loader.handles(Uri.parse("x.jpg"))); // relative: no scheme
        // Query and fragment are kept: the whole http address becomes the GlideUrl.
        assertEquals(new GlideUrl("http://h/x?s=1#f"), loader.buildLoadData(Uri.parse("http://h/x?s=1#f"), 1, 1, null).sourceKey);
    }
}
