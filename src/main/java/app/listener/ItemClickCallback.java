/*
 * Lets adapters hand a tapped view and its position back to the screens that own them.
 */
package app.listener;

import android.view.View;

/**
 * Item click in one of the app's lists; position is the adapter position of the tapped item.
 */
public interface ItemClickCallback {
    void onItemClick(View view, int position);
}
