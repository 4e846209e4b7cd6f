// Stand-in for XUI's RecyclerViewHolder, written for this app: only the members the app calls.
package com.xuexiang.xui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** Sets the text of the TextView with this id. */
    public RecyclerViewHolder text(int viewId, CharSequence value) {
        TextView view = itemView.findViewById(viewId);
        view.setText(value);
        return this;
    }

    /** Shows a drawable resource in the ImageView with this id. */
    public RecyclerViewHolder image(int viewId, int imageResId) {
        ImageView view = itemView.findViewById(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** Loads an image (url, Uri, file, ...) into the ImageView with this id through Glide. */
    public RecyclerViewHolder image(int viewId, Object imageUrl) {
        ImageView view = itemView.findViewById(viewId);
        Glide.with(view).load(imageUrl).into(view);
        return this;
    }

    /** Sets the text colour of the TextView with this id from a colour resource. */
    public RecyclerViewHolder textColorId(int viewId, int colorRes) {
        TextView view = itemView.findViewById(viewId);
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        return this;
    }
}
