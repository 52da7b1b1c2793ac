/*
 * Holds the three views of a text row layout: a title TextView, a subtitle AppCompatTextView and
 * their LinearLayout container. It passes the shared binding arguments up to ViewDataBinding and
 * keeps each view in a final field for callers to use.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView subtitleText;

    public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, LinearLayout root, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.root = root;
        this.subtitleText = subtitleText;
    }
}
