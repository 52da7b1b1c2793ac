/*
 * Base binding that holds the SIM/PUK screen's views as public final fields, set once by the
 * constructor, plus a public view model field. Each info row is itself the binding of an included
 * layout, so a row's inner views are reached through its field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import it.dalvara.dea.view.profile.jalsalia.JalsaLiaViewModel;

/**
 * Base of the SIM/PUK screen's binding (sim_puk_fragment), written from its subclass
 * JalsaLiaBindingImpl (the views in that constructor's order) and JalsaLiaFragment (chatButton,
 * statusRow).
 */
public abstract class AbstractJalsaLiaBinding extends ViewDataBinding {
  @NonNull
  public final View topSeparator2;
  @NonNull
  public final Guideline guidelineEnd;
  @NonNull
  public final Guideline guidelineStart;
  @NonNull
  public final AppCompatImageView imgTypeFrom;
  @NonNull
  public final GenericInfoRowBinding offerRow;
  /**
   * pukRow is the one row of the hideable type; the other six rows share GenericInfoRowBinding.
   */
  @NonNull
  public final GenericHideableInfoRowBinding pukRow;
  @NonNull
  public final GenericInfoRowBinding deadlineRow;
  @NonNull
  public final Button chatButton;
  @NonNull
  public final AppCompatTextView outErrorTextView;
  @NonNull
  public final GenericInfoRowBinding iccidRow;
  @NonNull
  public final GenericInfoRowBinding statusRow;
  @NonNull
  public final GenericInfoRowBinding typeRow;
  @NonNull
  public final View topSeparator;
  @NonNull
  public final GenericInfoRowBinding lineRow;

  /**
   * Nullable and public with no getter, so readers check it before use.
   */
  @Nullable
  public JalsaLiaViewModel viewModel;

  /**
   * Arguments are taken by position. The six GenericInfoRowBinding rows (offer, deadline, iccid,
   * status, type, line), the two Views and the two Guidelines share types, so swapping any such
   * pair still compiles but binds the wrong view.
   */
  public AbstractJalsaLiaBinding(Object bindingComponent, View root, int localFieldCount,
      View topSeparator2, Guideline guidelineEnd, Guideline guidelineStart,
      AppCompatImageView imgTypeFrom, GenericInfoRowBinding offerRow, GenericHideableInfoRowBinding pukRow,
      GenericInfoRowBinding deadlineRow, Button chatButton, AppCompatTextView outErrorTextView,
      GenericInfoRowBinding iccidRow, GenericInfoRowBinding statusRow, GenericInfoRowBinding typeRow,
      View topSeparator, GenericInfoRowBinding lineRow) {
    super(bindingComponent, root, localFieldCount);
    this.topSeparator2 = topSeparator2;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgTypeFrom = imgTypeFrom;
    this.offerRow = offerRow;
    this.pukRow = pukRow;
    this.deadlineRow = deadlineRow;
    this.chatButton = chatButton;
    this.outErrorTextView = outErrorTextView;
    this.iccidRow = iccidRow;
    this.statusRow = statusRow;
    this.typeRow = typeRow;
    this.topSeparator = topSeparator;
    this.lineRow = lineRow;
  }

  /**
   * The subclass decides how the model is stored and how the bindings are refreshed.
   */
  public abstract void setViewModel(@Nullable JalsaLiaViewModel viewModel);
}
