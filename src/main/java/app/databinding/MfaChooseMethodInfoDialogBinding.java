/*
 * Base type for the method-choice info dialog. It holds its button, message text and image as
 * final fields, plus a bindable view-model slot that the subclass fills in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mfa.MfaViewModel;

public abstract class MfaChooseMethodInfoDialogBinding extends ViewDataBinding {

  @NonNull public final AppCompatButton button;
  @NonNull public final TextView textView;
  @NonNull public final AppCompatImageView imageView;
  @Bindable public MfaViewModel mViewModel;

  public MfaChooseMethodInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, TextView textView, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textView = textView;
    this.imageView = imageView;
  }

}
