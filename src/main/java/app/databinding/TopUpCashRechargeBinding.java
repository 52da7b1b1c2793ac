/*
 * Declares the abstract binding for a cash top-up layout. It holds final references to a title
 * TextView, an icon image and a LinearLayout, plus a bindable TopUpCashRechargeViewModel. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores the
 * three views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.topup.topupcashrecharge.TopUpCashRechargeViewModel;

public abstract class TopUpCashRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout rechargeLayout;

  @Bindable
  public TopUpCashRechargeViewModel mViewModel;

  public TopUpCashRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatImageView iconImage, LinearLayout rechargeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.rechargeLayout = rechargeLayout;
  }
}
