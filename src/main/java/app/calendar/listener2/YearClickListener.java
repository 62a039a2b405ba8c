package app.calendar.listener2;

import android.view.View;

import com.evmenex.calendar.adapter.home.YearAdapter;

import app.listener.ItemClickCallback;

public final class YearClickListener implements View.OnClickListener {

    public final YearAdapter.ViewHolder holder;
    public final YearAdapter adapter;

    public YearClickListener(YearAdapter adapter, YearAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ItemClickCallback itemClickCallback = adapter.itemClickCallback;
        // YearAdapter keeps its callback in itemClickCallback. If that is null, this throws
        // NullPointerException.
        // The position is read at click time and may be NO_POSITION (-1).
        itemClickCallback.onItemClick(view, holder.getAbsoluteAdapterPosition());
    }
}
