/*
 * Feeds a RecyclerView from a list of KYCImages. onCreateViewHolder inflates item_kyc_image and
 * lets the ViewHolder bind its two views, and onBindViewHolder fills that holder for one position,
 * loading the picture with Glide. The list is kept as passed, so the count follows it, but rows
 * are redrawn only when the adapter is notified.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.dabbadetails.KYCImages;

import java.util.ArrayList;

/**
 * Row of KYC document images, each loaded from baseUrl + file_path and labelled with its
 * document_type. A tap hands the image URL and type to the listener.
 */
public class KYCImageAdapter extends RecyclerView.Adapter<KYCImageAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<KYCImages> kycImages;
    private final String baseUrl;
    private final DabbaInstallationDetailsActivity.ImageListener listener;

    public KYCImageAdapter(Context context, ArrayList<KYCImages> kycImages, String baseUrl,
                           DabbaInstallationDetailsActivity.ImageListener listener) {
        this.context = context;
        this.kycImages = kycImages;
        this.baseUrl = baseUrl;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the adding of the row to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_kyc_image, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final KYCImages kycImage = kycImages.get(position);
        // Joined with no separator, as the details presenter does for its images.
        final String imageUrl = baseUrl + kycImage.file_path();
        // Glide.with(context) ties the load to that context's lifecycle, and a new load into the
        // same ImageView replaces the one a recycled holder was still running.
        Glide.with(context).load(imageUrl).into(holder.documentImage);
        holder.documentType.setText(kycImage.document_type());
        // The listener captures this row's URL and type and is replaced on every bind, so a
        // recycled view reports its current item.
        holder.itemView.setOnClickListener(view ->
                listener.onImageTapped(imageUrl, kycImage.document_type()));
    }

    @Override
    public int getItemCount() {
        return kycImages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.kyc_document_image)
        ImageView documentImage;
        @BindView(R.id.kyc_document_type_text)
        TextView documentType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
