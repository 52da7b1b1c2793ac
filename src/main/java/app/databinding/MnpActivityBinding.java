/*
 * Holds the views of the Mnp screen: three icons, three rows, a content layout, an action button,
 * three texts and a divider, plus a @Bindable MnpViewModel. No setter is declared, so the model is
 * written to mViewModel directly or by a subclass. The views are fixed once the constructor has
 * stored them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mnp.MnpViewModel;

public abstract class MnpActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  @Bindable
  public MnpViewModel mViewModel;

  /**
   * The twelve views are positional. The icon parameters share one type and the row parameters
   * share another, so swapping a pair compiles but stores the wrong view.
   */
  public MnpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
      RelativeLayout firstRow, RelativeLayout secondRow, RelativeLayout thirdRow,
      LinearLayout contentLayout, AppCompatButton actionButton, TextView titleText,
      TextView subtitleText, TextView hintText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.divider = divider;
  }
}
