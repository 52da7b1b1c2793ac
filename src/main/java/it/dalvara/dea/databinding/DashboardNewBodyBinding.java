/*
 * Declares the dashboard body binding that both layout variants extend. The constructor receives
 * every view of the layout but keeps only the root, the progress view, the two traffic texts and
 * the restart button. mModel holds the bound DashboardViewModel, which subclasses set in setModel
 * and read during their binding pass.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.DonutView;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardNewBodyBinding extends ViewDataBinding {

    @Bindable
    public DashboardViewModel mModel;
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final DonutView donutView;
    @NonNull
    public final TextView remainingTraffic;
    @NonNull
    public final Button restartButton;
    @NonNull
    public final TextView totalTraffic;

    public DashboardNewBodyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, View dashboardDivider, LinearLayout donutLayoutContainer
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.constraintlayout.widget.Guideline guidelineMiddle
        , androidx.constraintlayout.widget.Guideline guidelineMiddle2
        , androidx.constraintlayout.widget.Guideline guidelineStart, DonutView progressBarInternet
        , TextView remainingTraffic, Button restartButton, LinearLayout restartContainer
        , TextView totalTraffic, View unlimitedCallsSms) {
        // The guidelines, containers, divider and unlimited-calls view are accepted only to match
        // the layout and are dropped here.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;

        // The progress bar view is exposed under the name donutView.
        this.donutView = progressBarInternet;
        this.remainingTraffic = remainingTraffic;
        this.restartButton = restartButton;
        this.totalTraffic = totalTraffic;
    }
    public abstract void setModel(@Nullable DashboardViewModel model);
}
