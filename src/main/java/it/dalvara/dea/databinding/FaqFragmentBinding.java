/*
 * Base binding for the FAQ screen. It holds the chat button, the FAQ list layout, three linear
 * layouts, the title text and the binding of the included search view. The constructor stores the
 * layout's names under shorter field names, for example llFaqList as contentLayout and llPrgbarFaq
 * as progressLayout. It keeps neither the bubble layout nor the Lottie view. The subclass supplies
 * setViewModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import it.ixretro.android.view.speedometer.layouts.FaqLayout;
import it.ixretro.android.view.speedometer.layouts.bubble.BubbleLinearLayout;
import it.dalvara.dea.view.support.faq.FaqViewModel;

public abstract class FaqFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button chatButton;

  @NonNull
  public final FaqLayout faqLayout;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * This is a child binding rather than a view, so the subclass forwards invalidation, pending
   * checks, binding passes and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutSearchviewBinding layoutSearchview;

  @NonNull
  public final TextView titleText;

  public FaqFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLinearLayout bubbleLayout, Button chatButton, FaqLayout faqLayout,
      LinearLayout llChat, LinearLayout llFaqList, LinearLayout llPrgbarFaq,
      LayoutSearchviewBinding searchview, LottieAnimationView splashLottieAnimationView,
      TextView txtTitleFaqList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatButton = chatButton;
    this.faqLayout = faqLayout;
    this.chatLayout = llChat;
    this.contentLayout = llFaqList;
    this.progressLayout = llPrgbarFaq;
    this.layoutSearchview = searchview;
    this.titleText = txtTitleFaqList;
  }

  public abstract void setViewModel(@Nullable FaqViewModel viewModel);
}
