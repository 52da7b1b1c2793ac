/*
 * Exposes the views of an onboarding screen as typed final fields: a card pager with its
 * indicator, title, description and price texts, a card container and a next button. It binds no
 * data itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.widget.cardslider.CardSliderIndicator;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;

public abstract class TellevanOnboardingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardSliderIndicator indicator;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final CardSliderViewPager cardPager;

  public TellevanOnboardingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton nextButton, AppCompatTextView titleText, CardSliderIndicator indicator,
      ConstraintLayout cardLayout, AppCompatTextView descriptionText, AppCompatTextView priceText,
      CardSliderViewPager cardPager) {
    // Passes the binding component, the root and the count of observed fields to the superclass,
    // then stores each view exactly as the subclass supplies it.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.indicator = indicator;
    this.cardLayout = cardLayout;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.cardPager = cardPager;
  }
}
