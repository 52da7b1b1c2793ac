/*
 * Holds the views of a top-up list screen: guidelines, start and end icons, a RecyclerView for the
 * items, title texts and an empty-state text. It also declares the @Bindable TopUpViewModel, which
 * subclasses set through the abstract setViewModel. The constructor only stores the views in its
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.view.topup.TopUpViewModel;

public abstract class TopUpListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  /**
   * The RecyclerView receives its adapter and items from outside this class; nothing here fills
   * it.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * setViewModel writes this field, and a subclass's binding pass reads it.
   */
  @Bindable
  public TopUpViewModel mViewModel;

  public TopUpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline endGuideline, AppCompatImageView startIcon,
      AppCompatImageView endIcon, RecyclerView itemList, TextView titleText, TextView subtitleText,
      AppCompatTextView emptyText) {
    // _localFieldCount sets how many observable fields the ViewDataBinding base tracks, for
    // example LiveData read from the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }

  /**
   * Subclasses store the view model, mark it dirty and request a rebind. Null is permitted by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable TopUpViewModel viewModel);
}
