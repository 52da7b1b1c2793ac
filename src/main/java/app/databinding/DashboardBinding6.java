/*
 * Abstract binding base for a dashboard screen: the constructor hands the binding component, root
 * and local field count to ViewDataBinding, then stores the thirteen views a subclass looks up,
 * including a DonutView, a value label, an action button and a footer. The DashboardViewModel
 * field is bindable, and subclasses must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.DonutView;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardBinding6 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Guideline startGuideline;
    /**
     * Only the first and second guidelines are marked nullable, so code using them must check for
     * null; every other view here is declared non-null.
     */
    @Nullable
    public final Guideline firstGuideline;
    @Nullable
    public final Guideline secondGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final DonutView donutView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View footerDivider;
    @Bindable
    public DashboardViewModel mViewModel;

    public DashboardBinding6(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, View divider, LinearLayout contentLayout, Guideline startGuideline, Guideline firstGuideline, Guideline secondGuideline, Guideline endGuideline, DonutView donutView, TextView valueText, Button actionButton, LinearLayout footerLayout, TextView footerText, View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.endGuideline = endGuideline;
        this.donutView = donutView;
        this.valueText = valueText;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
    }

    /**
     * Declared abstract, so each concrete subclass decides how the nullable model reaches
     * mViewModel and the views.
     */
    public abstract void setViewModel(@Nullable DashboardViewModel ViewModel);

}
