/*
 * Shows subscription plans as cards with plan name, product name, getPrice as the main price and
 * getSalePrice struck through. A card tap goes to PlanSelectClickListener. That listener marks the
 * plan selected in plans and redraws the list; when selectListener is set, it also hands the plan
 * to the subscription screen.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elmetor.ui.viewmodel.Subscription;
import com.spicequeen.nightqueen.R;

import java.util.ArrayList;

public final class PlanAdapter extends RecyclerView.Adapter {

    public ArrayList<Subscription> plans;
    /**
     * Not assigned in this class. While it stays null, a tap only changes the select flags;
     * otherwise PlanSelectClickListener casts it to SubsciptionActivity.PlanSelectHandler.
     */
    public PlanSelectListener selectListener;

    public class PlanHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView textNewPrices;
        public TextView textMainPrice;
        public TextView productNameText;
        public CardView cardClick;
        public PlanHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.tvPlanName);
            this.textMainPrice = (TextView) view.findViewById(R.id.tvMainPrices);
            this.textNewPrices = (TextView) view.findViewById(R.id.cutPrices);
            this.productNameText = (TextView) view.findViewById(R.id.tvProductName);
            this.cardClick = (CardView) view.findViewById(R.id.cvMainClick);
        }
    }

    /**
     * The activity is not used.
     */
    public PlanAdapter(Activity activity, ArrayList<Subscription> arrayList) {
        this.plans = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new PlanHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_plan, null));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        PlanHolder planHolder = (PlanHolder) viewHolder;
        planHolder.nameText.setText(this.plans.get(i).getName());
        planHolder.productNameText.setText(this.plans.get(i).getProductName());
        // The price is joined after the rupee sign without formatting, so a price of 199 shows as
        // "₹ 199".
        planHolder.textMainPrice.setText("₹ " + this.plans.get(i).getPrice());
        // Strike through the old price
        planHolder.textNewPrices.setPaintFlags(planHolder.textNewPrices.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike flag is ORed in on every bind, so each recycled holder shows this text struck
        // through.
        planHolder.textNewPrices.setText("₹ " + this.plans.get(i).getSalePrice());
        // The position is fixed when the card is bound and is later used to index plans.
        planHolder.cardClick.setOnClickListener(new PlanSelectClickListener(this, i));
    }

    @Override
    public final int getItemCount() {
        return this.plans.size();
    }

    /**
     * Has no methods; its only use shown is a cast to SubsciptionActivity.PlanSelectHandler.
     */
    public interface PlanSelectListener {

    }
}
