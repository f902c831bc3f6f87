/*
 * Keeps its own list of DabbaInfo records for the RecyclerView. addDabbas appends and clear
 * empties it, and each is followed by a full notifyDataSetChanged. onBindViewHolder fills a card's
 * text fields and sends taps on the card and on the call button to the listener passed to the
 * constructor, which the activity supplies.
 */
package com.dalbelor.ops.ui.dabbalist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;

import java.util.ArrayList;

public class DabbaListAdapter extends RecyclerView.Adapter<DabbaListAdapter.DabbaViewHolder> {

    private final DabbaListListeners listener;
    private ArrayList<DabbaInfo> dabbas;

    public DabbaListAdapter(DabbaListListeners listeners) {
        this.listener = listeners;
        this.dabbas = new ArrayList<>();
    }

    @Override
    public DabbaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dabba_cards, parent, false);
        return new DabbaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DabbaViewHolder holder, int position) {
        final DabbaInfo dabba = dabbas.get(position);
        holder.wdNumber.setText(dabba.wd_number());
        // Only the text before the first space is shown, e.g. "day time" shows "day"; with no
        // space the whole value appears.
        holder.assignDate.setText(dabba.created_at().split(" ")[0]);
        holder.storeOwnerName.setText(dabba.business().owner_name());
        holder.locality.setText(dabba.business().locality());
        // Click handlers are set again on every bind because holders are recycled, and each lambda
        // captures the record for this position.
        holder.callDabbaOwner.setOnClickListener((view) -> {
            // The phone numbers are read when the button is tapped, not when the card is bound.
            final String alternatePhone = dabba.business().alternate_phone();
            final String phoneNumber = dabba.business().phone();
            listener.onCallOwnerTapped(phoneNumber, alternatePhone);
        });
        holder.itemView.setOnClickListener(view -> listener.onDabbaCardClicked(dabba));
    }


    @Override
    public int getItemCount() {
        return dabbas.size();
    }

    public void addDabbas(ArrayList<DabbaInfo> dabbas) {
        this.dabbas.addAll(dabbas);
        // A full data-set refresh rebinds every visible card, not just the appended range.
        notifyDataSetChanged();
    }

    public void clear() {
        this.dabbas.clear();
        notifyDataSetChanged();
    }

    class DabbaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wd_num_text_dabba_cards)
        TextView wdNumber;
        @BindView(R.id.dabba_locality_text_dabba_cards)
        TextView locality;
        @BindView(R.id.assign_date_text_dabba_cards)
        TextView assignDate;
        @BindView(R.id.store_owner_name_text_dabba_cards)
        TextView storeOwnerName;
        @BindView(R.id.call_store_owner_button_dabba_cards)
        Button callDabbaOwner;

        public DabbaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
