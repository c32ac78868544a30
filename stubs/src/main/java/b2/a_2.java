// Stand-in for a looping banner pager adapter (shrunk names): e() makes a page view, c(view, i) binds it;
// instantiateItem(container, position) adds the page for position (wrapping round the list).
package b2;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class a_2<T> {
    public final List<T> items;

    public a_2(List<T> items) {
        this.items = items;
    }

    public abstract View e();

    public abstract void c(View view, int i);

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public View instantiateItem(ViewGroup container, int position) {
        View page = e();
        c(page, position % getCount());
        container.addView(page);
        return page;
    }
}
