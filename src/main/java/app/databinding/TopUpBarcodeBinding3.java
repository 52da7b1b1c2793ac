/*
 * Abstract base binding for a cash top-up barcode screen. It stores ten views, among them a
 * barcode image, a pay button, a scan button and a VerticalTextView, plus a bindable
 * TopUpBarcodeViewModel. Setting the view model is left to a subclass, while getViewModel reads
 * the field back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.topup.topupcashrecharge.TopUpBarcodeViewModel;
import it.dalvara.dea.widget.VerticalTextView;

public abstract class TopUpBarcodeBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView barcodeImage;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final VerticalTextView verticalText;

  /**
   * Null until assigned; the constructor does not set it.
   */
  @Bindable
  public TopUpBarcodeViewModel mViewModel;

  public TopUpBarcodeBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView barcodeImage, AppCompatButton payButton,
      ConstraintLayout containerLayout, AppCompatTextView amountText, Button scanButton,
      Guideline startGuideline, Guideline endGuideline, AppCompatTextView hintText,
      VerticalTextView verticalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.barcodeImage = barcodeImage;
    this.payButton = payButton;
    this.containerLayout = containerLayout;
    this.amountText = amountText;
    this.scanButton = scanButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.hintText = hintText;
    this.verticalText = verticalText;
  }

  public abstract void setViewModel(@Nullable TopUpBarcodeViewModel viewModel);

  /**
   * Returns the field as it stands, so the result is null until a view model has been stored.
   */
  @Nullable
  public TopUpBarcodeViewModel getViewModel() {
    return mViewModel;
  }
}
