package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import addon.AddOn;

/**
 * Holds the views of a section layout. The include field is the nested binding of the included
 * layout. mModel is the bound AddOn, and no setter for it is declared here.
 */
public abstract class ButtonSectionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final SpeedometerBinding2 include;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleView;

  @Bindable
  public AddOn mModel;

  /**
   * The views are passed in positionally, so callers must keep this parameter order.
   */
  public ButtonSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView titleView, Button actionButton,
      androidx.appcompat.widget.AppCompatImageView iconView, SpeedometerBinding2 include,
      androidx.appcompat.widget.AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.include = include;
    this.subtitleView = subtitleView;
  }
}
