package app.calendar.listener2;

import android.view.View;

import com.evmenex.calendar.adapter.home.MonthAdapter;

import app.listener.ItemClickCallback;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        ItemClickCallback itemClickCallback = adapter.listener;
        // A missing month adapter listener throws NullPointerException, so assign one before
        // months are clicked.
        Intrinsics.checkNotNull(itemClickCallback);
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The position is read at click time and may be NO_POSITION (-1).
        itemClickCallback.onItemClick(view, holder.getAbsoluteAdapterPosition());
    }
}
