/*
 * Declares an abstract data binding for a top-up screen that holds its views as final fields: a
 * confirm button, a close image, title, subtitle, price, amount and footer texts, two linear
 * layouts, two frames and the root layout. A concrete subclass supplies these through the
 * constructor and implements setViewModel. That setter fills mViewModel, which the layout's bound
 * expressions read.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.topup.TopUpViewModel;

public abstract class TopUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * The only mutable field; it stays null until setViewModel runs in the concrete subclass.
   */
  @Bindable
  public TopUpViewModel mViewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Parameters are assigned by name to the same-named fields. A caller passing same-typed views,
   * such as the several AppCompatTextViews, in the wrong order would silently bind the wrong view
   * to a field.
   */
  public TopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, AppCompatImageView closeImage, AppCompatTextView titleText,
      LinearLayout actionsLayout, AppCompatTextView subtitleText, AppCompatTextView priceText,
      AppCompatTextView amountText, LinearLayout optionsLayout, FrameLayout firstFrame,
      FrameLayout secondFrame, ConstraintLayout rootLayout, AppCompatTextView footerText) {
    // The superclass gets the component, root view and observable local field count before any
    // view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.actionsLayout = actionsLayout;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.amountText = amountText;
    this.optionsLayout = optionsLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
  }

  /**
   * Abstract because the concrete binding decides how storing the model triggers rebinding; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable TopUpViewModel viewModel);
}
