/*
 * Abstract base for the MNP number-entry binding. It keeps the title text, the confirm and cancel
 * buttons and the number input as final fields set once in the constructor, plus the MnpViewModel
 * variable that a subclass setter fills.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.mnp.MnpViewModel;

public abstract class InsertMsisdnMnpFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatButton cancelButton;
    @Bindable
    public MnpViewModel mMnpViewModel;
    @NonNull
    public final MaterialEditText numberInput;

    public InsertMsisdnMnpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , AppCompatTextView titleText
                                            , AppCompatButton confirmButton
                                            , AppCompatButton cancelButton
                                            , MaterialEditText numberInput
    ) {
        // The local field count tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.numberInput = numberInput;
    }

}
