/*
 * Holds references to a layout built from three guidelines, three TextPairBinding cards (left,
 * right and end) and an IconTextBinding footer. It also exposes two bindable values, a Quota list
 * and a Scope, that layout expressions can read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dashboard.Quota;
import app.dashboard.Scope;

import java.util.List;

public abstract class GuidelinesLayoutBinding extends ViewDataBinding {

    @NonNull public final Guideline guidelineTop;
    @NonNull public final Guideline guidelineBottom;
    @NonNull public final TextPairBinding leftCard;
    @NonNull public final TextPairBinding rightCard;
    /**
     * The cards and the footer are themselves bindings of included layouts rather than plain
     * views.
     */
    @NonNull public final IconTextBinding footer;
    @NonNull public final Guideline guidelineStart;
    @NonNull public final TextPairBinding endCard;

    /**
     * These bindable fields are public and start null; no setters are declared in this class.
     */
    @Bindable public List<Quota> mItems;
    @Bindable public Scope mState;

    public GuidelinesLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            Guideline guidelineTop, Guideline guidelineBottom, TextPairBinding leftCard, TextPairBinding rightCard, IconTextBinding footer, Guideline guidelineStart, TextPairBinding endCard) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.footer = footer;
        this.guidelineStart = guidelineStart;
        this.endCard = endCard;
    }
}
