/*
 * Declares the view fields and the bindable counter item for a layout of three label and seek bar
 * pairs; the concrete binding fills these fields from the mapped views and implements
 * setCounterItem to push the item's values into them.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.pager.DashboardOptionsAdapter;

public abstract class DashboardRoamingCounterItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final SeekBar firstSeekBar;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final SeekBar secondSeekBar;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final SeekBar thirdSeekBar;
    @Bindable
    public DashboardOptionsAdapter.RoamingCounterItem mCounterItem;

    /**
     * Every mapped view is passed in, but only the three labels and three seek bars are stored;
     * the image views and containers are not kept as fields.
     */
    public DashboardRoamingCounterItemBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, ImageView imageView3, ImageView imageView4, ImageView imageView5, ConstraintLayout smsData, SeekBar firstSeekBar, TextView firstLabel, ConstraintLayout voiceInData, SeekBar secondSeekBar, TextView secondLabel, ConstraintLayout voiceOutData, SeekBar thirdSeekBar, TextView thirdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.firstSeekBar = firstSeekBar;
        this.secondLabel = secondLabel;
        this.secondSeekBar = secondSeekBar;
        this.thirdLabel = thirdLabel;
        this.thirdSeekBar = thirdSeekBar;
    }

    /**
     * Implementations store the item and schedule a rebind; null is allowed.
     */
    public abstract void setCounterItem(@Nullable DashboardOptionsAdapter.RoamingCounterItem counterItem);

}
