/*
 * Handles a tap on a plan card. It clears select on every plan, sets it on the tapped one and
 * calls notifyDataSetChanged so all cards rebind. If the adapter has a selectListener, it copies
 * the plan's time, type and id into the SubsciptionActivity held by that handler, then clicks the
 * handler's buy button.
 */
package app.home;

import android.view.View;

import com.elmetor.ui.SubsciptionActivity;
import com.elmetor.ui.viewmodel.Subscription;

public final class PlanSelectClickListener implements View.OnClickListener {

    public final PlanAdapter planAdapter;
    public final int position;

    public PlanSelectClickListener(PlanAdapter planAdapter, int i) {
        this.planAdapter = planAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Keeps a single selection: with three plans and position 1, the flags end as false, true,
        // false.
        for (int i = 0; i < this.planAdapter.plans.size(); i++) {
            this.planAdapter.plans.get(i).setSelect(false);
        }
        this.planAdapter.plans.get(this.position).setSelect(true);
        this.planAdapter.notifyDataSetChanged();
        Subscription subscription;
        if (this.planAdapter.selectListener != null) {
            subscription = this.planAdapter.plans.get(this.position);
            // Throws ClassCastException if selectListener is any type other than
            // PlanSelectHandler.
            SubsciptionActivity.PlanSelectHandler selectListener = (SubsciptionActivity.PlanSelectHandler) this.planAdapter.selectListener;
            SubsciptionActivity activity = selectListener.activity;
            activity.selectedPlan = subscription;
            activity.planDuration = subscription.getPlanTime();
            // The type is read from selectedPlan, so this must follow the assignment
            // above.
            activity.paymentType = activity.selectedPlan.getType();
            // Every field is copied before the click below, so the buy step sees the new plan.
            activity.planId = subscription.getId();
            // The handler's buy button is clicked in code to move on with the chosen plan.
            selectListener.buyButton.performClick();
        }
    }
}
