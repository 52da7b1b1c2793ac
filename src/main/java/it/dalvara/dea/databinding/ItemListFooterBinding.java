/*
 * Declares the views and the FooterModel variable of the list footer item binding, a loading
 * animation and a message text, and leaves all binding logic to a subclass.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import it.dalvara.dea.view.traffic.details.FooterModel;

public abstract class ItemListFooterBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView messageText;

  /**
   * Bindable footer model. No setter is declared at this level.
   */
  @Bindable
  public FooterModel footer;

  public ItemListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.messageText = messageText;
  }
}
