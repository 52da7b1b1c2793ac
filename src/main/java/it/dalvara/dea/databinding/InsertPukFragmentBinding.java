/*
 * Declares the views of the PUK entry layout binding and a setter for a LoginViewModel that the
 * subclass implements.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.login.LoginViewModel;

public abstract class InsertPukFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Button continueButton;

  @NonNull
  public final MaterialEditText pukEditText;

  @NonNull
  public final ImageView tipIcon;

  /**
   * The constructor parameters carry layout-style names and are stored under other names:
   * btnContinue as continueButton, edtPuk as pukEditText and pukTip as tipIcon.
   */
  public InsertPukFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, MaterialEditText edtPuk, ImageView pukTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = btnContinue;
    this.pukEditText = edtPuk;
    this.tipIcon = pukTip;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
