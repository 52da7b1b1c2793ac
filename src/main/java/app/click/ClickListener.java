/*
 * Adapter that turns a view click into a call on ItemClickCallback, passing the clicked view and
 * the position that was fixed when the listener was built.
 */
package app.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void _internalCallbackOnClick(int position, View v);
    }

    public final ItemClickCallback callback;
    public final int position;

    public ClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        callback._internalCallbackOnClick(position, v);
    }
}
