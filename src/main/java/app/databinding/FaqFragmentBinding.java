/*
 * Declares the typed view references and the bindable FAQ view model shared by implementations of
 * this screen's binding. A subclass supplies the views through the constructor and implements
 * setFaqViewModel; this class holds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import it.ixretro.android.view.speedometer.layouts.FaqLayout;
import it.ixretro.android.view.speedometer.layouts.bubble.BubbleLinearLayout;
import it.dalvara.dea.view.support.faq.FaqViewModel;

public abstract class FaqFragmentBinding extends ViewDataBinding {
  @Bindable
  public FaqViewModel mFaqViewModel;

  @Nullable
  public FaqViewModel getFaqViewModel() {
      return mFaqViewModel;
  }

  @NonNull
  public final BubbleLinearLayout bubbleLayout;

  @NonNull
  public final Button contactButton;

  /**
   * Holds the binding of an included layout, not a view.
   */
  @NonNull
  public final LayoutSearchviewBinding headerBinding;

  @NonNull
  public final FaqLayout faqLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView emptyText;

  /**
   * Arguments follow this order, which differs from the field order: headerBinding comes after
   * footerLayout. _localFieldCount goes to ViewDataBinding as the number of observables the
   * subclass tracks.
   */
  public FaqFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLinearLayout bubbleLayout, Button contactButton, FaqLayout faqLayout,
      LinearLayout listLayout, LinearLayout detailsLayout, LinearLayout footerLayout,
      LayoutSearchviewBinding headerBinding, LottieAnimationView loadingAnimation, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLayout = bubbleLayout;
    this.contactButton = contactButton;
    this.faqLayout = faqLayout;
    this.listLayout = listLayout;
    this.detailsLayout = detailsLayout;
    this.footerLayout = footerLayout;
    this.headerBinding = headerBinding;
    this.loadingAnimation = loadingAnimation;
    this.emptyText = emptyText;
  }

  /**
   * The concrete binding implements this; the getter above returns whatever it stores.
   */
  public abstract void setFaqViewModel(@Nullable FaqViewModel faqViewModel);
}
