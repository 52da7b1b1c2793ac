/*
 * Declares the data-binding base for the abroad screen, exposing the header, main container,
 * search input, title and action text as non-null fields and leaving view-model assignment to a
 * generated subclass.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.abroad.home.AbroadViewModel;

public abstract class AbroadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final TextView titleText;

  @Bindable
  public AbroadViewModel mViewModel;

  /**
   * The five exposed views are assigned once, right after super, so they are set before any
   * subclass constructor body runs; being final, they cannot be replaced later.
   */
  public AbroadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainContainer, FrameLayout detailContainer, RelativeLayout headerContainer,
      ImageView larrowRederText, AppCompatTextView actionText, AutoCompleteTextView searchInput,
      RelativeLayout searchLayout, ImageView searchRedIcon, TextView titleText,
      View userNameLogoutSeparator, LinearLayout usernameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.headerContainer = headerContainer;
    this.actionText = actionText;
    this.searchInput = searchInput;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable AbroadViewModel viewModel);
}
