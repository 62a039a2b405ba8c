package app.calendar.listener2;

import android.view.View;

import com.evmenex.calendar.adapter.home.BackStyleAdapter;

import app.listener.ItemClickCallback;

public final class BackStyleClickListener implements View.OnClickListener {

    public final BackStyleAdapter.ViewHolder holder;
    public final BackStyleAdapter adapter;

    public BackStyleClickListener(BackStyleAdapter adapter, BackStyleAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ItemClickCallback itemClickCallback = adapter.listener;
        // Throws NullPointerException when the adapter has no listener, so one must be assigned
        // before any row is clicked.
        // The position is read at click time and may be NO_POSITION (-1).
        itemClickCallback.onItemClick(view, holder.getAbsoluteAdapterPosition());
    }
}
