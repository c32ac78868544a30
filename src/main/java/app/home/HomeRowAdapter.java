/*
 * Builds one row per Movie. Each row shows the movie's name and a nested RecyclerView filled by a
 * FreeAdapter over that movie's getMovie() list. The isCompact flag fixed at construction is
 * passed unchanged to every FreeAdapter.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmetor.ui.viewmodel.Movie;
import com.spicequeen.nightqueen.R;

import java.util.ArrayList;

public final class HomeRowAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<Movie> movies;
    /**
     * Used only as the third argument of each FreeAdapter this class creates.
     */
    public boolean isCompact;

    public class HomeRowHolder extends RecyclerView.ViewHolder {
        public RecyclerView rowList;
        public TextView nameText;
        public TextView seeMoreText;

        public HomeRowHolder(View view) {
            super(view);
            this.rowList = (RecyclerView) view.findViewById(R.id.rvHome);
            this.nameText = (TextView) view.findViewById(R.id.tvName);
            this.seeMoreText = (TextView) view.findViewById(R.id.tvSeeMoreOptions);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.listitem_videohome, null);
        return new HomeRowHolder(inflate);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,@SuppressLint("RecyclerView") final int i) {
        HomeRowHolder homeRowHolder = (HomeRowHolder) viewHolder;
        homeRowHolder.nameText.setText(this.movies.get(i).getName());
        try {
            // A new layout manager and adapter are set on every bind, so a recycled row never
            // shows the nested list of the row it held before.
            homeRowHolder.rowList.setLayoutManager(new LinearLayoutManager(0, false));
            if (this.isCompact) {
                homeRowHolder.rowList.setAdapter(new FreeAdapter(this.activity, this.movies.get(i).getMovie(),true));
            } else {
                homeRowHolder.rowList.setAdapter(new FreeAdapter(this.activity, this.movies.get(i).getMovie(),false));
            }
            // INVISIBLE keeps the view's space in the row, unlike GONE. Because this step sits
            // inside the try, an exception earlier in the block leaves the text at its previous
            // visibility.
            homeRowHolder.seeMoreText.setVisibility(View.INVISIBLE);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    public HomeRowAdapter(Activity activity, ArrayList<Movie> arrayList,boolean isCompact) {
        this.activity = activity;
        this.movies = arrayList;
        this.isCompact = isCompact;
    }

    @Override
    public final int getItemCount() {
        // A null movies list is shown as zero rows instead of throwing.
        return this.movies != null ? this.movies.size() : 0;
    }
}
