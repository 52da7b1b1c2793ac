/*
 * Holds the internet-settings screen's views as final fields, plus a bindable FaqViewModel for a
 * subclass to supply through setViewModel. The constructor runs the ViewDataBinding setup first
 * and then stores each view it is given. getViewModel returns whatever mViewModel holds, which is
 * null until a model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import it.ixretro.android.view.speedometer.layouts.FaqLayout;
import it.ixretro.android.view.speedometer.layouts.bubble.BubbleLinearLayout;
import it.dalvara.dea.view.support.faq.FaqViewModel;

/**
 * Base for the internet-settings fragment: bubble, close button, FAQ list, three sections and an animation view.
 * The view model is set through setViewModel.
 */
public abstract class SetInternetFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BubbleLinearLayout bubbleLayout;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final FaqLayout faqList;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;

    @Bindable
    public FaqViewModel mViewModel;

    @Nullable
    public FaqViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The parameters come in a different order from the field declarations: the three section
     * layouts come before animationView. Callers must pass the views in this parameter order, not
     * field order.
     */
    public SetInternetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BubbleLinearLayout bubbleLayout, Button closeButton, FaqLayout faqList, LinearLayout firstLayout,
        LinearLayout secondLayout, LinearLayout thirdLayout, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.closeButton = closeButton;
        this.faqList = faqList;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.animationView = animationView;
    }

    /**
     * Accepts null, as its annotation allows.
     */
    public abstract void setViewModel(@Nullable FaqViewModel viewModel);
}
