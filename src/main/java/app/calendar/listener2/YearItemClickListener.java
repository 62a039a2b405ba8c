/*
 * Connects the day grid inside one month card to the year adapter's item callback, replacing the
 * inner day position with the card's own position.
 */
package app.calendar.listener2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evmenex.calendar.adapter.home.YearAdapter;

import app.listener.ItemClickCallback;

/**
 * A tap on a day inside a month card counts as a tap on the card itself.
 */
public final class YearItemClickListener implements ItemClickCallback {

    public final YearAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public YearItemClickListener(YearAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Read at click time, so a callback set on the adapter after binding still gets the click.
        // When none is set, the tap is ignored.
        ItemClickCallback itemClickCallback = adapter.itemClickCallback;
        if (itemClickCallback != null) {
            // The inner position argument is dropped. getAbsoluteAdapterPosition returns
            // NO_POSITION (-1) when the holder is no longer bound.
            itemClickCallback.onItemClick(view, holder.getAbsoluteAdapterPosition());
        }
    }
}
