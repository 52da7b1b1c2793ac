/*
 * Abstract data-binding base for a screen built around a barcode image. It stores several
 * AppCompatTextViews, an action button and two guidelines, and declares a bindable
 * TopUpBarcodeViewModel. It declares no abstract setter, so the field is exposed directly and a
 * concrete subclass binds it to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.topup.topupcashrecharge.TopUpBarcodeViewModel;

public abstract class TopUpBarcodeBinding extends ViewDataBinding {
    /**
     * Starts null; nothing in this class assigns it.
     */
    @Bindable
    public TopUpBarcodeViewModel viewModel;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatImageView barcodeImage;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * guidelineEnd comes before guidelineStart here, and most of the other parameters are
     * AppCompatTextViews, so a call that swaps two of them still compiles.
     */
    public TopUpBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatImageView barcodeImage, AppCompatTextView subtitleText, Button actionButton, Guideline guidelineEnd, Guideline guidelineStart, AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView detailText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.barcodeImage = barcodeImage;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

}
