/*
 * Abstract data-binding holder for the Mnp screen: it caches two MaterialEditText inputs, a status
 * text and two buttons, all passed in once through the constructor, plus a bindable MnpViewModel
 * slot. Subclasses implement setViewModel to fill that slot and drive the cached views from it.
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

public abstract class MnpBinding3 extends ViewDataBinding {
    @NonNull
    public final MaterialEditText numberField;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final MaterialEditText codeField;
    @Bindable
    public MnpViewModel viewModel;

    /**
     * numberField and codeField share a type, as do the two buttons, so only the constructor's
     * argument order decides which input or button each field refers to.
     */
    public MnpBinding3(Object _bindingComponent, View _root, int _localFieldCount, MaterialEditText numberField, AppCompatTextView statusText, AppCompatButton firstButton, AppCompatButton secondButton, MaterialEditText codeField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberField = numberField;
        this.statusText = statusText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.codeField = codeField;
    }

    /**
     * Setting the view model should go through this method so the implementation can react;
     * writing the public field directly only stores the reference.
     */
    public abstract void setViewModel(@Nullable MnpViewModel vm);
}
