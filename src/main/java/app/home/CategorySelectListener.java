/*
 * Handles a tap on a category thumbnail. It asks LoadingDialogManager to show an ad, and once the
 * ad reports finished it marks only the tapped category as selected. It then redraws the whole
 * list and passes that category's file name and position to the adapter's callback, if one is set.
 */
package app.home;

import android.view.View;

import app.ui.dialog.LoadingDialogManager;

public final class CategorySelectListener implements View.OnClickListener {


    public final int position;
    public final CategoryAdapter adapter;

    public CategorySelectListener( CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick( View view) {LoadingDialogManager.getInstance().showAdThenRun(adapter.activity, new LoadingDialogManager.AdCallback() {
        @Override
        public final void onAdFinished() {
            // Clearing every flag first keeps at most one category selected.
            for (int i = 0; i < adapter.categories.size(); i++) {
                adapter.categories.get(i).setSelect(false);
            }
            adapter.categories.get(position).setSelect(true);
            // A full rebind is needed so that both the previously selected row and the new one
            // redraw.
            adapter.notifyDataSetChanged();
            CategoryAdapter.CategoryClickCallback mListener = adapter.listener;
            if (mListener != null) {
                mListener.onCategorySelected(adapter.categories.get(position).getFile_name(), position);
            }
        }
       });
    }
}
