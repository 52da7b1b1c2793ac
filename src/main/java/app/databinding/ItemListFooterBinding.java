/*
 * Abstract binding for the list footer: holds the Lottie animation view, the message view and the
 * footer model that a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model2.FooterModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ItemListFooterBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView messageView;

  /**
   * Read by the subclass on each pass and on each click, and set through its setState.
   */
  @Bindable
  public FooterModel mLoaderViewModel;

  public ItemListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.messageView = messageView;
  }
}
