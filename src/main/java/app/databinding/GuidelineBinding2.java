/*
 * Holds fixed references to six views of one layout: an icon, a title text, a subtitle text, an
 * action button and two guidelines. The base binding receives the component, root and local field
 * count, and each view is set once in the constructor. There is no bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * The parameter order differs from the field order. Each argument goes to the field of the
     * same name, so callers must pass views in this parameter order.
     */
    public GuidelineBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatButton actionButton
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.constraintlayout.widget.Guideline startGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
        this.startGuideline = startGuideline;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
