/*
 * Holds the views of an input screen, two buttons, a MaterialEditText and three text views,
 * together with the MnpViewModel they bind to; the binding itself is left to a subclass that
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.mnp.MnpViewModel;

public abstract class MnpBinding4 extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final MaterialEditText numberInput;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView titleText;
    // variables
    @Bindable
    public MnpViewModel mnpViewModel;

    /**
     * Stores each view reference once, in parameter order; the mnpViewModel field stays null until
     * it is assigned.
     */
    public MnpBinding4(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton nextButton, AppCompatButton backButton, MaterialEditText numberInput, AppCompatTextView errorText, AppCompatTextView hintText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.numberInput = numberInput;
        this.errorText = errorText;
        this.hintText = hintText;
        this.titleText = titleText;
    }

    /**
     * Abstract, so whether and when the views update depends on the concrete subclass; the
     * parameter may be null.
     */
    public abstract void setViewModel(@Nullable MnpViewModel viewModel);
}
