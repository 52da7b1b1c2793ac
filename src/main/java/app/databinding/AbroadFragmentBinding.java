/*
 * Declares the abstract data binding for a search screen layout. It holds final references to
 * eleven views: layouts, icons, header and title text, an autocomplete search field and a
 * separator. It also holds a bindable AbroadViewModel. A concrete subclass supplies the views
 * through the constructor and implements setViewModel, so no binding logic runs here.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.abroad.home.AbroadViewModel;

public abstract class AbroadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AutoCompleteTextView searchField;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nothing in this class assigns it, so it stays null until code outside the constructor sets it.
   */
  @Bindable
  public AbroadViewModel mViewModel;

  /**
   * The component, root and local field count go to ViewDataBinding unchanged. Each view argument
   * is stored once in the field of the same name and is never replaced.
   */
  public AbroadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, FrameLayout frameLayout, RelativeLayout relativeLayout,
      AppCompatImageView iconImage, AppCompatTextView headerText, AutoCompleteTextView searchField,
      RelativeLayout searchLayout, AppCompatImageView searchIcon, TextView titleText, View separator,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
    this.iconImage = iconImage;
    this.headerText = headerText;
    this.searchField = searchField;
    this.searchLayout = searchLayout;
    this.searchIcon = searchIcon;
    this.titleText = titleText;
    this.separator = separator;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable AbroadViewModel viewModel);
}
