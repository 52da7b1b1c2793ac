/*
 * Abstract binding for the block screen layout. The subclass finds the views and passes them in,
 * and this class keeps seven of them as public fields next to the bindable BlockViewModel. Callers
 * set the model through setViewModel, which the subclass implements so that it also schedules a
 * rebind.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.ixretro.android.view.speedometer.TimelineView;
import it.dalvara.dea.view.block.BlockViewModel;

public abstract class BlockFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TimelineView barTagli;
    @NonNull
    public final RelativeLayout billshockBlocked;
    @NonNull
    public final MaterialCheckBox billshockCheckbox;
    @NonNull
    public final TextView billshockCheckboxText;
    @NonNull
    public final Button blockButton;
    @NonNull
    public final RecyclerView blockRecyclerview;
    @NonNull
    public final CardView navigationPendingCard;
    /**
     * Writing this field directly skips the dirty bit and rebind request that the subclass's
     * setViewModel adds.
     */
    @Bindable
    public BlockViewModel mViewModel;

    public BlockFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TimelineView timelineView, RelativeLayout billshockBlocked, MaterialCheckBox billshockCheckbox,
        TextView billshockCheckboxText, RelativeLayout billshockContainer,
        TextView billshockDescriptionMessageText, Button button, RecyclerView recyclerView,
        CardView navigationPendingCard) {
        // _localFieldCount sets how many observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.barTagli = timelineView;
        this.billshockBlocked = billshockBlocked;
        this.billshockCheckbox = billshockCheckbox;
        this.billshockCheckboxText = billshockCheckboxText;
        this.blockButton = button;
        this.blockRecyclerview = recyclerView;
        this.navigationPendingCard = navigationPendingCard;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable BlockViewModel viewModel);
}
