package categories;

import app.home.CategoryAdapter;

import com.elmetor.ui.GenreActivity;

/**
 * Category strip callback; action 2 reloads GenreActivity's grid from the chosen category's file.
 */
public final class CategoryClickListener implements CategoryAdapter.CategoryClickCallback {
    public final Object target;
    public final int action;

    public CategoryClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onCategorySelected(String categoryId, int position) {
        // Only action 2 does anything; the target must then be a GenreActivity, or the cast throws
        // ClassCastException.
        if (action == 2) {
            GenreActivity activity = (GenreActivity) target;
            activity.selectedFile = categoryId;
            // The file is set before the task starts. Each selection starts a new task, even while
            // an earlier one is still running.
            activity.new LoadGenreVideosTask().execute();
        }
    }
}
