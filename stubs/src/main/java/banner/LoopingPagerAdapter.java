// Stand-in for a looping banner pager adapter: createView() makes a page view, bindView(view, position) binds it;
// instantiateItem(container, position) adds the page for position (wrapping round the list).
package banner;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class LoopingPagerAdapter<T> {
    public final List<T> items;

    public LoopingPagerAdapter(List<T> items) {
        this.items = items;
    }

    public abstract View createView();

    public abstract void bindView(View view, int position);

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public View instantiateItem(ViewGroup container, int position) {
        View page = createView();
        bindView(page, position % getCount());
        container.addView(page);
        return page;
    }
}
