/*
 * Keeps the status row view, its status text view found by id, and a back reference to the
 * decorator that created the holder; the class is visible only inside its package.
 */
package it.midetra.talk.eime.presentation.rendering.status.decorators;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;

class StatusViewHolder extends RecyclerView.ViewHolder {

    public final StatusListDecorator decorator;
    public View rowView;
    public TextView mTextViewStatus;

    public StatusViewHolder(StatusListDecorator decorator, View itemView) {
        super(itemView);
        this.decorator = decorator;

            rowView = itemView;
            mTextViewStatus = rowView.findViewById(R.id.text_view_status);

    }
}
