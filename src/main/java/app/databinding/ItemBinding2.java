/*
 * Holds references to an item row layout made of three text views, two guidelines, an icon and an
 * action button. The constructor hands the first three arguments to ViewDataBinding and stores
 * each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding2 extends ViewDataBinding {

    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView priceText;
    @NonNull public final Guideline startGuideline;
    @NonNull public final Guideline endGuideline;
    @NonNull public final AppCompatImageView iconView;
    @NonNull public final AppCompatButton actionButton;
    /**
     * The views are taken in the order title, subtitle, price, start and end guideline, icon, then
     * button; callers must pass them in that order.
     */
    public ItemBinding2(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView subtitleText, TextView priceText, Guideline startGuideline, Guideline endGuideline, AppCompatImageView iconView,
            AppCompatButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconView = iconView;
        this.actionButton = actionButton;
    }
}
