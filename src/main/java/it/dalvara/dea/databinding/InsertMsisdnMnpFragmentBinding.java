/*
 * Declares the views of an msisdn entry layout used with an mnp view model: the msisdn field and a
 * primary and a secondary button, plus the bindable view model and its abstract setter.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mnp.MnpViewModel;

public abstract class InsertMsisdnMnpFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.rengwuxian.materialedittext.MaterialEditText msisdnField;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    /**
     * Holds the model given to setMnpViewModel. This class only declares it and reads nothing from
     * it.
     */
    @Bindable
    public MnpViewModel mMnpViewModel;

    public InsertMsisdnMnpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView headerTitle, android.widget.Button primaryButton, android.widget.Button secondaryButton, com.rengwuxian.materialedittext.MaterialEditText msisdnField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.msisdnField = msisdnField;
    }
    public abstract void setMnpViewModel(@Nullable MnpViewModel mnpViewModel);

}
