/*
 * Declares the typed binding for the R.layout.activity_profile screen. It has 13 final view
 * fields: a back button, a ShapeableImageView for the profile picture, a general edit icon, and a
 * toolbar with its title. The nickname and status rows each add a container, a title, a value text
 * and an edit icon. It also keeps one bindable ProfileActivity variable. The static inflate and
 * bind methods pass R.layout.activity_profile to ViewDataBinding, which builds the concrete
 * binding and fills the fields through the constructor, and setActivity stays abstract for that
 * binding to implement.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import it.midetra.adam.module.im.ui.activity.ProfileActivity;
import it.midetra.adam.very.R;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout containerProfileNickname;

  @NonNull
  public final ConstraintLayout containerProfileStatus;

  @NonNull
  public final ImageView imageViewEdit;

  @NonNull
  public final ImageView imageViewEditNickname;

  @NonNull
  public final ImageView imageViewEditStatus;

  @NonNull
  public final ShapeableImageView imageViewProfile;

  @NonNull
  public final TextView textViewNickname;

  @NonNull
  public final TextView textViewNicknameTitle;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewStatusTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * getActivity returns this as is with no check, so callers get null until an activity is set.
   */
  @Bindable
  public ProfileActivity mActivity;

  /**
   * Each parameter is stored unchanged in its final field. Four ImageViews, two ConstraintLayouts
   * and five TextViews share types, so swapping two arguments of the same type still compiles but
   * binds the wrong views.
   */
  public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ConstraintLayout containerProfileNickname,
      ConstraintLayout containerProfileStatus, ImageView imageViewEdit,
      ImageView imageViewEditNickname, ImageView imageViewEditStatus,
      ShapeableImageView imageViewProfile, TextView textViewNickname,
      TextView textViewNicknameTitle, TextView textViewStatus, TextView textViewStatusTitle,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.containerProfileNickname = containerProfileNickname;
    this.containerProfileStatus = containerProfileStatus;
    this.imageViewEdit = imageViewEdit;
    this.imageViewEditNickname = imageViewEditNickname;
    this.imageViewEditStatus = imageViewEditStatus;
    this.imageViewProfile = imageViewProfile;
    this.textViewNickname = textViewNickname;
    this.textViewNicknameTitle = textViewNicknameTitle;
    this.textViewStatus = textViewStatus;
    this.textViewStatusTitle = textViewStatusTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setActivity(@Nullable ProfileActivity activity);

  @Nullable
  public ProfileActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and defers to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. It must be the root of R.layout.activity_profile for
    // the cast in the two-argument overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityProfileBinding) ViewDataBinding.bind(component, view, R.layout.activity_profile);
  }
}
