/*
 * Declares the main screen binding. It exposes the root layout, text views, a card slider with its
 * indicator, a recycler view, a background view and a nested details binding, plus a bindable view
 * model slot that subclasses fill.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.view.offer.change.TalbeBexViewModel;
import it.dalvara.dea.widget.cardslider.CardSliderIndicator;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;

public abstract class TalbeBexFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final CardSliderIndicator indicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView totalView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final CardSliderViewPager viewPager;

    @NonNull
    public final View backgroundView;

    /**
     * A nested binding with its own view model and dirty flags, set and rebound separately from
     * this binding.
     */
    @NonNull
    public final TalbeBexDetailsLayoutBinding detailsLayout;
    @Bindable
    public TalbeBexViewModel mViewModel;

    /**
     * Arguments must arrive in this order, because the fields are filled from fixed positions. For
     * example, subtitleView takes the subtitleViewCo argument and footerView takes the
     * footerViewCo argument.
     */
    public TalbeBexFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView subtitleView
        , TextView titleView
        , TalbeBexDetailsLayoutBinding detailsLayout
        , TextView totalView
        , FrameLayout totalViewCo
        , CardSliderIndicator indicator
        , ImageView logoView
        , TextView subtitleViewCo
        , LinearLayout titleTextCo
        , RecyclerView recyclerView
        , TextView footerViewCo
        , CardSliderViewPager viewPager
        , View backgroundView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.detailsLayout = detailsLayout;
        this.totalView = totalView;
        this.indicator = indicator;
        this.subtitleView = subtitleViewCo;
        this.recyclerView = recyclerView;
        this.footerView = footerViewCo;
        this.viewPager = viewPager;
        this.backgroundView = backgroundView;
    }
    /**
     * Subclasses store the model for their own bind. The nested detailsLayout is given its model
     * through its own setViewModel.
     */
    public abstract void setViewModel(@Nullable TalbeBexViewModel viewModel);
}
