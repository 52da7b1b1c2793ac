/*
 * Declares the views of a top-up screen, including the binding of an included current-line layout,
 * and the bindable view model that feeds them. The constructor receives the mapped views from the
 * concrete subclass and keeps the ones declared as fields. The subclass implements setViewModel
 * and the rebinding.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.topup.TopUpViewModel;

public abstract class HomeTopUpFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button autotopupButton;
    @NonNull
    public final it.ixretro.android.view.speedometer.TimelineView timelineView;
    @NonNull
    public final android.widget.LinearLayout smartActivateLayout;
    @NonNull
    public final android.widget.TextView manageAutotopupText;
    @NonNull
    public final android.widget.ImageView tagliMinusImage;
    @NonNull
    public final android.widget.ImageView tagliPlusImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cashRechargeButton;
    @NonNull
    public final it.dalvara.dea.databinding.LayoutToopupCurrentLineBinding currentLineBinding;
    @NonNull
    public final android.widget.Button continueButton;
    /**
     * Set through setViewModel. The subclass reads it to fetch the amount and labels-hidden
     * LiveData and passes it on to currentLineBinding.
     */
    @Bindable
    public TopUpViewModel mViewModel;

    public HomeTopUpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button autotopupButton, it.ixretro.android.view.speedometer.TimelineView timelineView, android.widget.TextView currentLine, android.widget.LinearLayout footer, android.widget.ImageView imgAutorecharge, android.widget.LinearLayout llSmartActivate, android.widget.TextView manageAutotopup, android.widget.ImageView tagliMinus, android.widget.ImageView tagliPlus, androidx.appcompat.widget.AppCompatTextView topupCashRechargeButton, android.widget.Button btnContinue, it.dalvara.dea.databinding.LayoutToopupCurrentLineBinding currentLineBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autotopupButton = autotopupButton;
        this.timelineView = timelineView;
        this.smartActivateLayout = llSmartActivate;
        this.manageAutotopupText = manageAutotopup;
        this.tagliMinusImage = tagliMinus;
        this.tagliPlusImage = tagliPlus;
        this.cashRechargeButton = topupCashRechargeButton;
        this.continueButton = btnContinue;
        // Kept so the subclass can forward invalidation, the lifecycle owner, pending checks and
        // the view model to the included layout.
        this.currentLineBinding = currentLineBinding;
    }
    /**
     * Null is accepted. The subclass then registers no LiveData and binds an amount of 0.0 with
     * the labels visible.
     */
    public abstract void setViewModel(@Nullable TopUpViewModel viewModel);

}
