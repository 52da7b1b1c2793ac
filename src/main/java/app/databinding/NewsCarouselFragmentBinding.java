/*
 * This contract is filled by a concrete carousel binding. The tab strip and the pager are fixed at
 * construction, and the view model can be set only through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding pairing a TabLayout with a ViewPager2. The view model is supplied through
 * setViewModel.
 */
public abstract class NewsCarouselFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @Bindable
    public it.dalvara.dea.view.newscarousel.NewsCarouselViewModel mViewModel;

    public NewsCarouselFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable it.dalvara.dea.view.newscarousel.NewsCarouselViewModel viewModel);
}
