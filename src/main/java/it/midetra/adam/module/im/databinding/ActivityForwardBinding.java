/*
 * Declares the typed binding for the R.layout.activity_forward screen. It exposes the back button,
 * conversation list, result container, toolbar and toolbar title as final view fields, and keeps
 * one bindable ForwardActivity variable. The static inflate and bind methods pass the layout to
 * ViewDataBinding, which builds the concrete binding and hands it the views through the
 * constructor once. ActivityForwardBindingImpl implements setActivity, so the variable should
 * change only through that setter for its dirty flag and rebind request to take effect.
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
import androidx.recyclerview.widget.RecyclerView;

import it.midetra.adam.module.im.ui.activity.ForwardActivity;
import it.midetra.adam.very.R;

public abstract class ActivityForwardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBackButton;

  @NonNull
  public final RecyclerView recycleConversations;

  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The implementation's back button handler reads this at click time. Assign it through
   * setActivity, because a direct write records no change and requests no rebind.
   */
  @Bindable
  public ForwardActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * ActivityForwardBindingImpl passes 0.
   */
  public ActivityForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBackButton, RecyclerView recycleConversations,
      ConstraintLayout resultContainer, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBackButton = imageViewBackButton;
    this.recycleConversations = recycleConversations;
    this.resultContainer = resultContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setActivity(@Nullable ForwardActivity activity);

  @Nullable
  public ForwardActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and defers to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForwardBinding>inflateInternal(inflater, R.layout.activity_forward, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForwardBinding>inflateInternal(inflater, R.layout.activity_forward, null, false, component);
  }

  public static ActivityForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ActivityForwardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.activity_forward.
    return (ActivityForwardBinding) ViewDataBinding.bind(component, view, R.layout.activity_forward);
  }
}
