/*
 * Binds a TopUpViewModel by handing it to the nested header binding; apart from that it only maps
 * the inflated views into the TopUpBinding6 fields. mDirtyFlags uses 0x1 for a change reported on
 * local field 0, 0x2 for a new view model and 0x4 for invalidateAll. executeBindings forwards the
 * view model only when 0x2 or 0x4 is set, and always finishes by running the nested binding's
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.ixretro.android.view.speedometer.TimelineView;
import it.very.mobile.R;
import it.dalvara.dea.view.topup.TopUpViewModel;

public class TopUpBinding7 extends TopUpBinding6 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // 15 slots: secondaryContainer at index 1 includes layout_toopup_current_line, whose
        // binding goes to slot 2, and VIEW_IDS fills slots 3 to 14.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(15);
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[]{"layout_toopup_current_line"},
                new int[]{2},
                new int[]{R.layout.layout_toopup_current_line});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btn_affiliated_shop, 3);
        VIEW_IDS.put(R.id.ll_smartActivate, 4);
        VIEW_IDS.put(R.id.img_autorecharge, 5);
        VIEW_IDS.put(R.id.current_line, 6);
        VIEW_IDS.put(R.id.manage_autotopup, 7);
        VIEW_IDS.put(R.id.bar_tagli, 8);
        VIEW_IDS.put(R.id.taglio_minus, 9);
        VIEW_IDS.put(R.id.taglio_plus, 10);
        VIEW_IDS.put(R.id.footer, 11);
        VIEW_IDS.put(R.id.text_cash_recharge_link, 12);
        VIEW_IDS.put(R.id.topup_generate_barcode_button, 13);
        VIEW_IDS.put(R.id.go_home_button, 14);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout secondaryContainer;

    public TopUpBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    public TopUpBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field, matching the single case handled in onFieldChange.
        super(bindingComponent, root, 1
                , (TimelineView) bindings[8]
                , (android.widget.Button) bindings[3]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[11]
                , (android.widget.Button) bindings[14]
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[7]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (TextView) bindings[12]
                , (TopUpBindingBase) bindings[2]
                , (AppCompatButton) bindings[13]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.secondaryContainer = (LinearLayout) bindings[1];
        this.secondaryContainer.setTag(null);
        // Makes this binding the container of the nested header binding, which is then driven from
        // executeBindingsOn(header).
        setContainedBinding(this.header);
        setRootTag(root);
        // The flags become 0x4, which lies in the 0x6 mask, so the first pass passes the view
        // model to header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // header keeps separate flags, so it is invalidated in its own right.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the binding id of the view model variable
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.topup.TopUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.topup.TopUpViewModel ViewModel) {
        // The field is stored before bit 0x2 is set, so the requested pass reads the new model; 49
        // is the same id that setVariable accepts.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding receives the same lifecycle owner, so anything it observes follows
        // the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCurrentLineChanged((TopUpBindingBase) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets 0x1, which lies outside 0x6, so the next pass skips setViewModel and
     * only runs executeBindingsOn(header).
     */
    public final boolean onCurrentLineChanged(TopUpBindingBase Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during the pass sets a
        // fresh bit rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.topup.TopUpViewModel viewModel = this.viewModel;

        // For example, setViewModel gives 0x2, and 0x2 & 0x6 = 2, so header gets the model; a pass
        // with only 0x1 gives 0x1 & 0x6 = 0. A null model is passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {
            header.setViewModel(viewModel);
        }
        // Runs last, so header binds with the model it may just have received.
        executeBindingsOn(header);
    }
}
