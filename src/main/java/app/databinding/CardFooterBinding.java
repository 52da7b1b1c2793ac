/*
 * Holds ready-made references to the views of a card footer layout: an icon, a title, a subtitle,
 * an action button and two guidelines. The constructor stores each view in a final field and
 * passes the binding component, root view and observed local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CardFooterBinding extends ViewDataBinding {

    @NonNull public final AppCompatImageView iconView;
    @NonNull public final AppCompatTextView titleView;
    @NonNull public final AppCompatTextView subtitleView;
    @NonNull public final AppCompatButton actionButton;
    @NonNull public final Guideline startGuideline;
    @NonNull public final Guideline endGuideline;

    /**
     * Each view argument is stored unchanged in its matching final field, so callers must pass
     * views that are already resolved from the root.
     */
    public CardFooterBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatButton actionButton, Guideline startGuideline, Guideline endGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }
}
