/*
 * Holds references to seven navigation buttons, a content layout and a center guideline for
 * generated bindings of a details layout. It also holds a bindable DetailsViewModel. No setter and
 * no binding logic are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.details.DetailsViewModel;
import it.dalvara.dea.widget.NavigationButton;

public abstract class DetailsBinding extends ViewDataBinding {
  @NonNull
  public final NavigationButton firstNavigationButton;

  @NonNull
  public final NavigationButton secondNavigationButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NavigationButton thirdNavigationButton;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final NavigationButton fourthNavigationButton;

  @NonNull
  public final NavigationButton fifthNavigationButton;

  @NonNull
  public final NavigationButton sixthNavigationButton;

  @NonNull
  public final NavigationButton seventhNavigationButton;

  @Bindable
  public DetailsViewModel mViewModel;

  /**
   * Stores each reference in parameter order without checking, so callers must pass the view that
   * matches each parameter. _localFieldCount goes to ViewDataBinding as the number of observable
   * slots.
   */
  public DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationButton firstNavigationButton, NavigationButton secondNavigationButton,
      ConstraintLayout contentLayout, NavigationButton thirdNavigationButton,
      Guideline centerGuideline, NavigationButton fourthNavigationButton,
      NavigationButton fifthNavigationButton, NavigationButton sixthNavigationButton,
      NavigationButton seventhNavigationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNavigationButton = firstNavigationButton;
    this.secondNavigationButton = secondNavigationButton;
    this.contentLayout = contentLayout;
    this.thirdNavigationButton = thirdNavigationButton;
    this.centerGuideline = centerGuideline;
    this.fourthNavigationButton = fourthNavigationButton;
    this.fifthNavigationButton = fifthNavigationButton;
    this.sixthNavigationButton = sixthNavigationButton;
    this.seventhNavigationButton = seventhNavigationButton;
  }
}
