/*
 * Declares the views and variables of the share-position layout for its binding. The constructor
 * stores the RecyclerView, the accuracy TextView, the Toolbar and the title TextView that the
 * subclass passes in; the subclass decides how they are found. The interaction and activity
 * variables are set through abstract setters and read back through plain getters.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.midetra.adam.module.im.ui.activity.SharePositionActivity;
import it.midetra.adam.module.im.ui.interaction.SharePositionInteraction;

/** Views and variables of activity_share_position: the toolbar, the accuracy label and the POI list. */
public abstract class ActivitySharePositionBinding extends ViewDataBinding {
  @NonNull public final RecyclerView recyclerViewPoi;
  @NonNull public final TextView textViewAccuracy;
  @NonNull public final Toolbar toolbar;
  @NonNull public final TextView toolbarTitle;

  @Bindable protected SharePositionInteraction mInteraction;
  @Bindable protected SharePositionActivity mActivity;

  /**
   * Views arrive already looked up and cast, in the order the subclass pulls them from its
   * bindings array.
   */
  protected ActivitySharePositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewPoi, TextView textViewAccuracy, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewPoi = recyclerViewPoi;
    this.textViewAccuracy = textViewAccuracy;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setInteraction(@Nullable SharePositionInteraction interaction);

  /**
   * Returns whatever the subclass setter last stored, or null before any set.
   */
  @Nullable
  public SharePositionInteraction getInteraction() {
    return mInteraction;
  }

  public abstract void setActivity(@Nullable SharePositionActivity activity);

  @Nullable
  public SharePositionActivity getActivity() {
    return mActivity;
  }
}
