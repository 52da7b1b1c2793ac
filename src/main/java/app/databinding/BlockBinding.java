/*
 * Holds typed references to nine views of a data-binding layout and the BlockViewModel bound to
 * it, for a subclass to fill and update. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding, then stores each view argument by position; setBlock
 * has no body here, while getBlock reads mBlock directly.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.ixretro.android.view.speedometer.TimelineView;
import it.dalvara.dea.view.block.BlockViewModel;

/**
 * Base of BillShockBlockBinding (layout block_fragment), written from that subclass and from
 * BlockFragment: the views in the subclass's constructor order and the {@code block} variable.
 */
public abstract class BlockBinding extends ViewDataBinding {
  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final RelativeLayout blockedLayout;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CardView cardView;

  @Bindable
  public BlockViewModel mBlock;

  /**
   * Arguments are matched by position: titleText and descriptionText are both TextView, and
   * blockedLayout and container are both RelativeLayout, so swapping either pair still compiles
   * but wires the wrong view.
   */
  public BlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimelineView timeline, RelativeLayout blockedLayout, MaterialCheckBox checkBox,
      TextView titleText, RelativeLayout container, TextView descriptionText,
      AppCompatButton actionButton, RecyclerView itemList, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeline = timeline;
    this.blockedLayout = blockedLayout;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.container = container;
    this.descriptionText = descriptionText;
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.cardView = cardView;
  }

  /**
   * The subclass's implementation decides whether mBlock is stored and a rebind requested.
   */
  public abstract void setBlock(@Nullable BlockViewModel block);

  @Nullable
  public BlockViewModel getBlock() {
    // Returns the field as it is, which may be null.
    return mBlock;
  }
}
