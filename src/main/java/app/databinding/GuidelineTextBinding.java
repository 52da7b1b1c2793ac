/*
 * Abstract data-binding holder with no data variables: it only caches six views, two
 * ConstraintLayout guidelines and four text views, so callers reach them directly instead of
 * looking them up by id. Since nothing is bound from data, it has no bindable field and no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final TextView firstLabelText;
    @NonNull
    public final TextView secondLabelText;

    /**
     * Argument order alone decides which view lands in which field; several parameters share a
     * type, so a caller passing them in another order would mix up the guidelines or the label
     * texts without a compile error.
     */
    public GuidelineTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, Guideline startGuideline, Guideline endGuideline, AppCompatTextView valueText, TextView firstLabelText, TextView secondLabelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.valueText = valueText;
        this.firstLabelText = firstLabelText;
        this.secondLabelText = secondLabelText;
    }
}
