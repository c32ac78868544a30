/*
 * Shows categories as thumbnails in a RecyclerView. Each image is loaded from a file in the app's
 * private files directory, with a placeholder shown while it loads. The activity, the list and the
 * callback are public fields, and CategorySelectListener reads them when a thumbnail is tapped: it
 * marks the selection and reports it through CategoryClickCallback. Each bind sets the name text
 * and then hides the name view.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.elmetor.ui.viewmodel.Category;
import com.spicequeen.nightqueen.R;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public  final class CategoryAdapter extends RecyclerView.Adapter {
    public interface CategoryClickCallback {
        /**
         * Called when a category is selected.
         * @param categoryId The file name of the selected category.
         * @param position The position of the category in the list.
         */
        void onCategorySelected(String categoryId, int position);
    }
    /**
     * Public so CategorySelectListener can reach the activity, the list and the callback.
     */
    public Activity activity;
    public ArrayList<Category> categories;
    public CategoryClickCallback listener;

    public CategoryAdapter(Activity activity, List<Category> categories, CategoryClickCallback listener) {
        this.activity = activity;
        ArrayList<Category> tmpArrayList = new ArrayList<>();
        // The adapter keeps the caller's list object rather than a copy, so it must be an
        // ArrayList because of the cast. Selection changes made by the click listener land in that
        // same list.
        this.categories = (ArrayList<Category>)categories;
        tmpArrayList.addAll(categories);
        this.listener = listener;
    }

    public final class CategoryHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView nameView;


       public  CategoryHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.ivCat);
            nameView = (TextView) view.findViewById(R.id.tvCatName);

        }

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating without a parent means the root's layout_ attributes in the XML are not turned
        // into layout params here.
        return new CategoryHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cat, null));
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, @SuppressLint("RecyclerView") final int i) {
        final String thumbUrl = categories.get(i).getImage();

        CategoryHolder holder = (CategoryHolder) baseViewHolder;
        holder.nameView.setText(categories.get(i).getName());
        // Keeps only the text after the last '/', so ".../img/cat1.png" gives "cat1.png". A path
        // with no slash gives lastIndexOf -1, so the whole string is kept.
        String fileName = thumbUrl.substring(thumbUrl.lastIndexOf('/') + 1);
        holder.nameView.setVisibility(View.GONE);

        RequestManager requestManager = Glide.with(activity.getApplicationContext());
        // Category images are read from the app's local download folder
        File file;
        try {
            // If building the path throws, file is left null and the Glide request below still
            // runs with it.
            file = new File(activity.getFilesDir().getAbsolutePath() + "/RaatRaaniData/" + fileName);
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        // Builds a Drawable request directly from the RequestManager's own fields instead of
        // calling load on it. The placeholder stays until the file is decoded.
        new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(file).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder)).into(holder.thumbnail);

        // A new listener is made on every bind and captures this bind's index, which is the
        // position the click later reports.
        holder.thumbnail.setOnClickListener(new CategorySelectListener(this, i));
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }
}
