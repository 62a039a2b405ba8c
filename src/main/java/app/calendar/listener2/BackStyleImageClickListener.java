package app.calendar.listener2;

import android.view.View;

import com.evmenex.calendar.adapter.home.BackStyleImageAdapter;

import app.listener.ItemClickCallback;

public final class BackStyleImageClickListener implements View.OnClickListener {

    public final BackStyleImageAdapter.ViewHolder holder;
    public final BackStyleImageAdapter adapter;

    public BackStyleImageClickListener(BackStyleImageAdapter adapter, BackStyleImageAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ItemClickCallback itemClickCallback = adapter.listener;
        // Throws NullPointerException if the image adapter has no listener set, so assign one
        // before any image is clicked.
        // Read at click time, the position may be NO_POSITION (-1) during updates.
        itemClickCallback.onItemClick(view, holder.getAbsoluteAdapterPosition());
    }
}
