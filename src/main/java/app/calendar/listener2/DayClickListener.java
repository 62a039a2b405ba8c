package app.calendar.listener2;

import android.view.View;

import com.evmenex.calendar.adapter.home.DayAdapter;

import app.listener.ItemClickCallback;

public final class DayClickListener implements View.OnClickListener {

    public final DayAdapter.ViewHolder holder;
    public final DayAdapter adapter;

    public DayClickListener(DayAdapter adapter, DayAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ItemClickCallback itemClickCallback = adapter.listener;
        // A missing adapter listener throws NullPointerException here, so set it before days
        // become clickable.
        // The position comes at click time and may be NO_POSITION (-1).
        itemClickCallback.onItemClick(view, holder.getAbsoluteAdapterPosition());
    }
}
