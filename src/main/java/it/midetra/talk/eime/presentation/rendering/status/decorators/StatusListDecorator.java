/*
 * Shows a single status string in a list row and reports taps and long presses on that row to an
 * item listener together with the position stored by setModel. createViewHolder inflates the row,
 * setViewHolder makes this decorator the row's click and long-click listener, and render copies
 * the model into the text view.
 */
package it.midetra.talk.eime.presentation.rendering.status.decorators;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.rendering.status.AbstractStatusRenderer;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public class StatusListDecorator extends AbstractStatusRenderer<StatusViewHolder, String> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * View type identifying plain status rows.
     */
    public final static Integer TYPE = 812161611;
    private OnItemClickListener onItemClickListener;
    private StatusViewHolder mHolder;

    public int getViewType() {
        return TYPE;
    }

    @Override
    public void render() {
        String status = getModel();
        mHolder.mTextViewStatus.setText(status);

    }

    @Override
    public void setSelected(boolean selected) {

    }


    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // setOnItemClickListener must have run before the first tap, as the listener is used
        // without a null check.
        onItemClickListener.onItemClick(view, getPosition());
    }

    @Override
    public boolean onLongClick(View view) {
        onItemClickListener.onItemLongClick(view, getPosition());
        // Returning true marks the long press handled, so no click follows it.
        return true;
    }

    @Override
    public StatusViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.eime_item_status, parent, false);


        // Empty listener so that taps on the row itself are consumed
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { }
        });

        return new StatusViewHolder(this, itemView);
    }


    public void setViewHolder(StatusViewHolder viewHolder) {
        if (viewHolder == null) {
            throw new IllegalArgumentException();
        }
        mHolder = viewHolder;
        mHolder.itemView.setOnLongClickListener(this);
        // Replaces the empty listener set in createViewHolder, since a view keeps only one click
        // listener.
        mHolder.itemView.setOnClickListener(this);
    }



}
