package app.calendar.listener2;

import android.view.View;

import com.evmenex.calendar.adapter.home.MonthAdapter;

import app.listener.ItemClickCallback;

public final class MonthClickListener implements View.OnClickListener {

    public final MonthAdapter.ViewHolder holder;
    public final MonthAdapter adapter;

    public MonthClickListener(MonthAdapter adapter, MonthAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ItemClickCallback itemClickCallback = adapter.listener;
        // A missing month adapter listener throws NullPointerException, so assign one before
        // months are clicked.
        // The position is read at click time and may be NO_POSITION (-1).
        itemClickCallback.onItemClick(view, holder.getAbsoluteAdapterPosition());
    }
}
