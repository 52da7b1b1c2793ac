/*
 * Declares the consent screen's views as final public fields and holds the bound ConsentsViewModel
 * for a subclass to observe. The constructor hands the binding component, root and observed-field
 * count to ViewDataBinding, then assigns each of its twenty-seven view arguments to the field of
 * the same name in one pass, with no checks.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.dalvara.dea.view.profile.consents.ConsentsViewModel;

/**
 * Holds the consent form's views and the bound ConsentsViewModel. Only items one, four and six
 * have title views, and setting the view model is left to subclasses.
 */
public abstract class ConsentsFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkBoxOne;

  @NonNull
  public final TextView descriptionOne;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final MaterialCheckBox checkBoxTwo;

  @NonNull
  public final TextView descriptionTwo;

  @NonNull
  public final MaterialCheckBox checkBoxThree;

  @NonNull
  public final TextView descriptionThree;

  @NonNull
  public final MaterialCheckBox checkBoxFour;

  @NonNull
  public final TextView descriptionFour;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final MaterialCheckBox checkBoxFive;

  @NonNull
  public final TextView descriptionFive;

  @NonNull
  public final MaterialCheckBox checkBoxSix;

  @NonNull
  public final TextView descriptionSix;

  @NonNull
  public final TextView titleSix;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * The dividers are typed as plain View, so any view class fills these slots without a cast
   * failure.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerLink;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView footerLabel;

  /**
   * In ConsentsFragmentBindingImpl this is the view with id root_consents, slot 13, not slot 0;
   * that subclass keeps the layout root from slot 0 separately as rootLayout4.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The field is public and unsynchronised, so writing it directly skips the dirty flag,
   * notifyPropertyChanged and rebind that the subclass's setViewModel adds.
   */
  @Bindable
  public ConsentsViewModel mConsentsViewModel;

  /**
   * Every argument is matched by position. Many of them share the TextView or MaterialCheckBox
   * type, so passing them in a different order still compiles but attaches a description, title or
   * checkbox to the wrong field. Any caller must follow this exact sequence, and adding a view
   * means changing both this list and every call site.
   */
  public ConsentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBoxOne, TextView descriptionOne, TextView titleOne,
      MaterialCheckBox checkBoxTwo, TextView descriptionTwo, MaterialCheckBox checkBoxThree,
      TextView descriptionThree, MaterialCheckBox checkBoxFour, TextView descriptionFour,
      TextView titleFour, MaterialCheckBox checkBoxFive, TextView descriptionFive,
      MaterialCheckBox checkBoxSix, TextView descriptionSix, TextView titleSix,
      AppCompatButton confirmButton, AppCompatButton cancelButton, View dividerOne,
      View dividerTwo, View dividerThree, Guideline guidelineStart, Guideline guidelineEnd,
      TextView footerText, TextView footerLink, RelativeLayout footerLayout, TextView footerLabel,
      ConstraintLayout rootLayout) {
    // Java requires this call first; _localFieldCount is the number of LiveData slots the subclass
    // observes, 13 in ConsentsFragmentBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so these views stay fixed for the binding's lifetime, and the @NonNull
    // annotations are not checked here.
    this.checkBoxOne = checkBoxOne;
    this.descriptionOne = descriptionOne;
    this.titleOne = titleOne;
    this.checkBoxTwo = checkBoxTwo;
    this.descriptionTwo = descriptionTwo;
    this.checkBoxThree = checkBoxThree;
    this.descriptionThree = descriptionThree;
    this.checkBoxFour = checkBoxFour;
    this.descriptionFour = descriptionFour;
    this.titleFour = titleFour;
    this.checkBoxFive = checkBoxFive;
    this.descriptionFive = descriptionFive;
    this.checkBoxSix = checkBoxSix;
    this.descriptionSix = descriptionSix;
    this.titleSix = titleSix;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.footerText = footerText;
    this.footerLink = footerLink;
    this.footerLayout = footerLayout;
    this.footerLabel = footerLabel;
    this.rootLayout = rootLayout;
  }

  /**
   * In ConsentsFragmentBindingImpl, setVariable with id 49 also ends here, so both paths store the
   * model and request a rebind the same way.
   */
  public abstract void setViewModel(@Nullable ConsentsViewModel viewModel);
}
