/*
 * Abstract binding holder for a card with three text views and a bindable DashboardViewModel. The
 * constructor only stores view references handed in by a concrete subclass, which implements
 * setViewModel to supply the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardBinding14 extends ViewDataBinding {

  @NonNull
  public final CardView cardView;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;
  @Bindable
  public DashboardViewModel viewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and tells it how many observable fields the
   * subclass will track.
   */
  public DashboardBinding14(Object _bindingComponent, View _root, int _localFieldCount
      , CardView cardView, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
