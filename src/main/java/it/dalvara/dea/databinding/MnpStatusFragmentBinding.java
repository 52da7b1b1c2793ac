/*
 * Base type for the status screen binding. The subclass passes twenty views, and thirteen of them
 * become public final fields: the status and step layouts, the in and out text of three steps, the
 * close and action buttons, and the circle image. The step images, the middle step layout, the
 * title, the noMnp text and the separator are accepted but not kept. setViewModel and the bindable
 * mViewModel let a subclass attach an MnpViewModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mnp.MnpViewModel;

public abstract class MnpStatusFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView circleImageView;
    @NonNull
    public final RelativeLayout layoutStatoMnp;
    @NonNull
    public final RelativeLayout layoutStep1Mnp;
    @NonNull
    public final RelativeLayout layoutStep3Mnp;
    @NonNull
    public final TextView mnpOggettoTextMnp;
    @NonNull
    public final Button clickCloseMnp;
    @NonNull
    public final TextView mnpStep1In;
    @NonNull
    public final TextView mnpStep1Out;
    @NonNull
    public final TextView mnpStep2In;
    @NonNull
    public final TextView mnpStep2Out;
    @NonNull
    public final TextView mnpStep3In;
    @NonNull
    public final Button mnpActionButton;
    @NonNull
    public final TextView mnpStep3Out;

    /**
     * Arguments must come in this exact order. Many share the TextView type, so swapping two would
     * bind the wrong view with no compile error. mnpActionButton sits between mnpStep3In and
     * mnpStep3Out in this order.
     */
    public MnpStatusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView circleImageView
        , ImageView imageStep1
        , ImageView imageStep2
        , ImageView imageStep3
        , RelativeLayout layoutStatoMnp
        , RelativeLayout layoutStep1Mnp
        , RelativeLayout layoutStep2Mnp
        , RelativeLayout layoutStep3Mnp
        , TextView mnpOggettoTextMnp
        , TextView mnpStatusTitle
        , Button clickCloseMnp
        , TextView mnpStep1In
        , TextView mnpStep1Out
        , TextView mnpStep2In
        , TextView mnpStep2Out
        , TextView mnpStep3In
        , Button mnpActionButton
        , TextView mnpStep3Out
        , TextView noMnp
        , View separator
    ) {
        // _localFieldCount tells the base class how many observable slots a subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImageView = circleImageView;
        this.layoutStatoMnp = layoutStatoMnp;
        this.layoutStep1Mnp = layoutStep1Mnp;
        this.layoutStep3Mnp = layoutStep3Mnp;
        this.mnpOggettoTextMnp = mnpOggettoTextMnp;
        this.clickCloseMnp = clickCloseMnp;
        this.mnpStep1In = mnpStep1In;
        this.mnpStep1Out = mnpStep1Out;
        this.mnpStep2In = mnpStep2In;
        this.mnpStep2Out = mnpStep2Out;
        this.mnpStep3In = mnpStep3In;
        this.mnpActionButton = mnpActionButton;
        this.mnpStep3Out = mnpStep3Out;
    }
    /**
     * Holds the model a subclass attaches through setViewModel; it may be null.
     */
    @Bindable
    public MnpViewModel mViewModel;

    public abstract void setViewModel(@Nullable MnpViewModel ViewModel);
}
