/*
 * Base binding type for the PSD2 email dialog layout: it holds the two buttons and the email field
 * as public views, plus the bindable TopUpViewModel, while the subclass supplies setViewModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.topup.TopUpViewModel;

public abstract class Psd2EmailDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDisabled;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final MaterialEditText emailEditText;

  @Bindable
  public TopUpViewModel mViewModel;

  public Psd2EmailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDisabled, Button btnOk, MaterialEditText emailEditText,
      Guideline guidelineEnd, Guideline guidelineStart, ImageView imageInfoIcon,
      TextView psd2EmailPopupEmailLabel, TextView psd2EmailPopupMessage,
      TextView psd2EmailPopupTitle, View view2) {
    // Only three of the views passed in are stored; the guidelines, info icon, text labels and
    // view2 are accepted but not kept, so they cannot be reached through the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisabled = btnDisabled;
    this.btnOk = btnOk;
    this.emailEditText = emailEditText;
  }

  public abstract void setViewModel(@Nullable TopUpViewModel viewModel);
}
