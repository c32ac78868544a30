package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.spicequeen.nightqueen.R;

/**
 * A property wrapper around the <code>childrenAlpha</code> of a {@link ViewGroup}: the value is kept
 * in a view tag and applied as alpha to every child.
 */
public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    public static final ChildrenAlphaProperty instance = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public Float get(ViewGroup object) {
        Float value = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
        // An untagged group reads as fully opaque.
        return value != null ? value : 1f;
    }

    @Override
    public void set(ViewGroup object, Float value) {
        // Unboxing rejects a null value with a NullPointerException.
        float alpha = value;
        object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);

        int childCount = object.getChildCount();
        // Only current children are updated; children added later keep their own alpha.
        for (int i = 0; i < childCount; i++) {
            object.getChildAt(i).setAlpha(alpha);
        }
    }

}
