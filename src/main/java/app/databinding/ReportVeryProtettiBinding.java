/*
 * Holds the views of a report chart layout: a LineChart with an icon, a title and two labels in a
 * container, plus the bindable chart data. The constructor passes the binding component, root and
 * observed field count to ViewDataBinding, then stores the views it is given. A subclass supplies
 * setData and the update logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import it.dalvara.dea.view.veryprotetti.ReportVeryProtettiFragment.VeryChartData;

@SuppressWarnings("unused")
public abstract class ReportVeryProtettiBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LineChart chart;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final AppCompatTextView title;

    @Bindable
    public VeryChartData data;

    public ReportVeryProtettiBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, ConstraintLayout container, LineChart chart, TextView firstLabel, TextView secondLabel, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.chart = chart;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.title = title;
    }

    /**
     * Implemented by a subclass, which decides how new chart data reaches the views.
     */
    public abstract void setData(@Nullable VeryChartData data);
}
