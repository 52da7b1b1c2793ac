/*
 * Declares the views of a top-up screen, among them a TimelineView, buttons, icons, status and
 * amount texts and an included header binding, together with a bindable TopUpViewModel. A
 * generated subclass passes the inflated views to the constructor and applies the view model
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.TimelineView;
import it.dalvara.dea.view.topup.TopUpViewModel;

public abstract class TopUpBinding6 extends ViewDataBinding {

    @NonNull
    public final LinearLayout amountContainer;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final Button backButton;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final TopUpBindingBase header;
    @NonNull
    public final AppCompatImageView primaryIcon;
    @NonNull
    public final AppCompatButton rechargeButton;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final LinearLayout statusContainer;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TimelineView timelineView;
    @NonNull
    public final Button topUpButton;
    @Bindable
    public TopUpViewModel viewModel;

    /**
     * Argument order does not follow field order, so callers must match positions. The first
     * Button is backButton and the second topUpButton. The image views in order are primaryIcon,
     * firstIcon and secondIcon, and the TextViews in order are statusText, amountText and
     * thirdText.
     */
    public TopUpBinding6(Object obj, View view, int i, TimelineView timelineView, Button button,
            TextView textView, LinearLayout linearLayout, Button button2, AppCompatImageView appCompatImageView,
            LinearLayout linearLayout2, TextView textView2, AppCompatImageView appCompatImageView2,
            AppCompatImageView appCompatImageView3, TextView textView3, TopUpBindingBase topUpBindingBase,
            AppCompatButton appCompatButton) {
        super(obj, view, i);
        this.timelineView = timelineView;
        this.backButton = button;
        this.statusText = textView;
        this.amountContainer = linearLayout;
        this.topUpButton = button2;
        this.primaryIcon = appCompatImageView;
        this.statusContainer = linearLayout2;
        this.amountText = textView2;
        this.firstIcon = appCompatImageView2;
        this.secondIcon = appCompatImageView3;
        this.thirdText = textView3;
        this.header = topUpBindingBase;
        this.rechargeButton = appCompatButton;
    }

    /**
     * Abstract, so each concrete binding decides how a new view model is stored and applied to
     * these views.
     */
    public abstract void setViewModel(@Nullable TopUpViewModel topUpViewModel);
}
