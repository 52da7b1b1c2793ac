/*
 * Declares the user-info screen's twenty-four view references and its bindable view model, all
 * filled by a generated subclass. That subclass maps 25 layout slots, passes twenty-four of them
 * to this constructor in a fixed order and keeps the root ScrollView itself. It writes the model
 * through setViewModel before its binding pass reads it. Only seven of these views receive model
 * data; the others are only held as references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.profile.userinfo.UserInfoViewModel;
import it.dalvara.dea.widget.NavigationButton;

/**
 * User info screen binding: profile texts, five NavigationButton rows, a close button, a check
 * box, two frames and three guidelines. A subclass implements setViewModel.
 */
public abstract class UserInfoFragmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 14. No binding expression writes it.
   */
  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Bound to the fiscal code value, despite its name.
   */
  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Bound to one line formatted from zip code, city and province, in that order.
   */
  @NonNull
  public final AppCompatTextView emailText;

  /**
   * Bound to the phone number value.
   */
  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView addressText;

  /**
   * Bound to the birth date value.
   */
  @NonNull
  public final AppCompatTextView birthText;

  @NonNull
  public final NavigationButton navPersonal;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final NavigationButton navSecurity;

  /**
   * Bound to the email value.
   */
  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Set INVISIBLE when isSessionValid returns true, and VISIBLE otherwise, including when the
   * model is null.
   */
  @NonNull
  public final NavigationButton navLogout;

  @NonNull
  public final NavigationButton navPrivacy;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  /**
   * Bound to the first name and then the last name through a two-value format string.
   */
  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final NavigationButton navHelp;

  /**
   * Written through setViewModel in a subclass; a direct field write alone notifies no observer.
   */
  @Bindable
  public UserInfoViewModel mViewModel;

  /**
   * Takes twenty-four views. Ten AppCompatTextView, five NavigationButton and three Guideline
   * arguments share types, so a swapped pair still compiles but binds the wrong view. The order
   * must match the subclass call exactly.
   */
  public UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView nameText, AppCompatTextView emailText,
      AppCompatTextView phoneText, AppCompatTextView addressText, AppCompatTextView birthText,
      NavigationButton navPersonal, AppCompatTextView labelSecond, NavigationButton navSecurity,
      AppCompatTextView textThird, Guideline guidelineStart, Guideline guidelineEnd,
      ImageButton closeButton, AppCompatTextView textFourth, Guideline guidelineTop,
      NavigationButton navLogout, NavigationButton navPrivacy, FrameLayout frameOne,
      FrameLayout frameTwo, AppCompatCheckBox checkBox, ConstraintLayout layoutOne,
      ConstraintLayout layoutTwo, AppCompatTextView textFive, NavigationButton navHelp) {
    // Passes the binding component, the root and the count of observed LiveData slots, which the
    // subclass sets to 9.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.birthText = birthText;
    this.navPersonal = navPersonal;
    this.labelSecond = labelSecond;
    this.navSecurity = navSecurity;
    this.textThird = textThird;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.closeButton = closeButton;
    this.textFourth = textFourth;
    this.guidelineTop = guidelineTop;
    this.navLogout = navLogout;
    this.navPrivacy = navPrivacy;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.checkBox = checkBox;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textFive = textFive;
    this.navHelp = navHelp;
  }

  /**
   * Accepts a null model.
   */
  @Nullable
  public UserInfoViewModel getViewModel() {
    // Returns the field as last written, which is null before setViewModel runs.
    return mViewModel;
  }

  /**
   * The subclass stores the model, marks it dirty, notifies id 49 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);
}
