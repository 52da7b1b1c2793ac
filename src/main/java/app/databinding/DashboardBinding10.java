/*
 * Abstract base binding that stores the view references and the nested slidersLayout binding
 * handed to it by a subclass constructor, plus a bindable DashboardViewModel field; the work of
 * applying a view model is left to whatever implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;

public abstract class DashboardBinding10 extends ViewDataBinding {

    @NonNull
    public final DashboardBinding14 slidersLayout;
    /**
     * Public and mutable; assigning it directly changes only the field and triggers nothing.
     */
    @Bindable
    public DashboardViewModel mViewModel;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final CardSliderViewPager cardPager;

    /**
     * _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields the
     * subclass may register.
     */
    public DashboardBinding10(Object _bindingComponent, View _root, int _localFieldCount
                                            , DashboardBinding14 slidersLayout
                                            , LinearLayout container
                                            , AppCompatImageView arrowIcon
                                            , CardSliderViewPager cardPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slidersLayout = slidersLayout;
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.cardPager = cardPager;
    }

    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

}
