/*
 * Adapts a list of ribots to a RecyclerView. It inflates one item layout per holder and, on bind,
 * fills the name view with the first and last names joined by a space and the email view with the
 * email. setRibots swaps the whole list and redraws every row.
 */
package com.dalbelor.ops.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.Profile;
import com.dalbelor.ops.data.model.Ribot;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One row per ribot with its full name and email.
 */
public class RibotsAdapter extends RecyclerView.Adapter<RibotsAdapter.RibotViewHolder> {

    /**
     * Starts empty, so the list shows no rows before the first setRibots.
     */
    private List<Ribot> mRibots;

    @Inject
    public RibotsAdapter() {
        mRibots = new ArrayList<>();
    }

    public void setRibots(List<Ribot> ribots) {
        // The list is kept by reference, so a caller that changes it later must call setRibots
        // again before the rows reflect the change.
        mRibots = ribots;
        notifyDataSetChanged();
    }

    @Override
    public RibotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; attaching here would
        // add it twice.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ribot, parent, false);
        return new RibotViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RibotViewHolder holder, int position) {
        Profile profile = mRibots.get(position).profile();
        // For example, first "Sam" and last "Roy" show as "Sam Roy".
        holder.nameTextView.setText(profile.name().first() + " " + profile.name().last());
        holder.emailTextView.setText(profile.email());
    }

    @Override
    public int getItemCount() {
        return mRibots.size();
    }

    /**
     * Keeps the two text views found once per inflated row, so binding does not search the row
     * again.
     */
    static class RibotViewHolder extends RecyclerView.ViewHolder {

        final TextView nameTextView;
        final TextView emailTextView;

        RibotViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.text_name_ribot);
            emailTextView = itemView.findViewById(R.id.text_email_ribot);
        }
    }
}
