/*
 * Holds the model and list position shared by status renderers; setModel rejects a null model, and
 * until it runs getModel and getStatus return null and getPosition returns 0.
 */
package it.midetra.talk.eime.presentation.rendering.status;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractStatusRenderer<T extends RecyclerView.ViewHolder, S> implements StatusRenderer<T, S> {

    private S status = null;
    private int position;


    public S getStatus() {
        return status;
    }

    @Override
    public void setModel(S status, int position) {
        if (status == null) {
            throw new IllegalArgumentException();
        }
        this.status = status;
        this.position = position;
    }

    @Override
    public S getModel() {
        return status;
    }

    public int getPosition() {
        return position;
    }
}
