/*
 * Abstract data-binding base holding the views of a layout with four icon, row and label sets, a
 * title, a subtitle, two value texts, a fifth label, a divider and two buttons, together with a
 * bindable MnpViewModel. The constructor stores each view once; because setViewModel is abstract,
 * a concrete subclass supplies the logic that moves model data into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mnp.MnpViewModel;

public abstract class MnpBinding6 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final RelativeLayout rowOne;
    @NonNull
    public final RelativeLayout rowTwo;
    @NonNull
    public final RelativeLayout rowThree;
    @NonNull
    public final RelativeLayout rowFour;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final TextView labelFive;
    @Bindable
    public MnpViewModel viewModel;
    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * The parameter order differs from the field order: labelFive and secondaryButton come before
     * valueOne, valueTwo and divider. Callers must pass views by position in exactly this order,
     * and swapping two views of the same type, such as two labels, still compiles.
     */
    public MnpBinding6(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour, TextView titleText, TextView subtitleText, AppCompatButton actionButton, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, AppCompatButton secondaryButton, TextView valueOne, TextView valueTwo, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.secondaryButton = secondaryButton;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
    }

    /**
     * Abstract, so each concrete binding decides how the model reaches the views; this base class
     * keeps no dirty state of its own.
     */
    public abstract void setViewModel(@Nullable MnpViewModel viewModel);
}
