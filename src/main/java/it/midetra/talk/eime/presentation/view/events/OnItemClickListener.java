package it.midetra.talk.eime.presentation.view.events;

import android.view.View;

/**
 * Click and long click on a row of a list, with the row's position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
