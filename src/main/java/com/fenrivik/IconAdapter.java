package com.fenrivik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.spicequeen.nightqueen.R;

import java.util.ArrayList;

import models.ControlItem;

/**
 * The player's row of control icons; a tap hands the item's position to clickListener, which the
 * activity sets after the adapter.
 */
public final class IconAdapter extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Held directly, not copied. Changes to it show only after a notify call.
     */
    public ArrayList<ControlItem> items;
    public Context context;
    /**
     * Read at tap time, so it may be set after the adapter is attached; while it is null, taps are
     * ignored.
     */
    public OnItemClickListener clickListener;

    public IconAdapter(ArrayList<ControlItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public final class IconHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public IconHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.control_icon);
            title = view.findViewById(R.id.control_title);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new IconHolder(LayoutInflater.from(context).inflate(R.layout.item_icon_lib, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, final int i) {
        // Every holder comes from onCreateViewHolder, which only makes IconHolder, so the cast
        // holds.
        IconHolder holder = (IconHolder) baseViewHolder;
        // getIcon must return a drawable resource id.
        holder.icon.setImageResource(items.get(i).getIcon());
        holder.title.setText(items.get(i).getTitle());
        // The listener captures the bound position, so a tap reports the position of the holder's
        // last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick(i);
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
