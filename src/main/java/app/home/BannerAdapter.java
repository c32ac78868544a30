/*
 * Supplies pages to a looping banner pager from a list of VideoDetails. Each page is inflated from
 * listitem_banner, and its ImageView gets the item's pot_image through Glide. A tap on the image
 * goes to a PosterClickListener built with the page position and mode 3.
 */
package app.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import banner.LoopingPagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elmetor.ui.viewmodel.VideoDetails;
import com.spicequeen.nightqueen.R;

import java.util.ArrayList;

public final class BannerAdapter extends LoopingPagerAdapter<VideoDetails> {

    public Activity activity;

    public ArrayList<VideoDetails> videos;

    /**
     * The same list reference is passed to the base class and kept in videos, which bindView
     * indexes by page position.
     */
    public BannerAdapter(Activity activity, ArrayList arrayList) {
        super(arrayList);
        this.activity = activity;
        this.videos = arrayList;
    }

    @Override
    public final View createView() {
        return LayoutInflater.from(this.activity).inflate(R.layout.listitem_banner, null);
    }

    @Override
    public final void bindView(View view, int i) {
        ImageView imageView = (ImageView) view.findViewById(R.id.ivBanner);
        try {
            String posterUrl = this.videos.get(i).getPot_image();
            // Placeholder and error drawable are the same, so a failed load looks like a pending
            // one. Any exception here is only printed, and the click listener below is still set.
            Glide.with(this.activity.getApplicationContext()).load(posterUrl).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_lan).error(R.drawable.ic_placeholder_lan)).into(imageView);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        imageView.setOnClickListener(new PosterClickListener(this, i, 3));
    }
}
