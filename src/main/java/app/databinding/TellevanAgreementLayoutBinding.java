/*
 * Stores five views of the agreement layout, which a generated subclass finds by id and passes
 * here. No binding pass writes any of them, so code outside the binding fills them directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a generated binding with no bindable variable. All five view references are final and
 * assigned only here.
 */
public abstract class TellevanAgreementLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * The subclass passes slot 5 as button, 1 as icon, 2 as labelText, 4 as valueText and 3 as
   * noteText. The three texts share a type, so a swapped argument still compiles but binds the
   * wrong view.
   */
  public TellevanAgreementLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, AppCompatImageView icon, AppCompatTextView labelText,
      AppCompatTextView valueText, AppCompatTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
  }
}
