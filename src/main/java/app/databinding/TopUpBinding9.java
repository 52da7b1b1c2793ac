/*
 * Binds the formatted line number LiveData of a TopUpViewModel to one title text view inside a
 * linear container. Setting the view model, a change of that LiveData and invalidateAll each raise
 * a bit in dirtyFlags and request a rebind. executeBindings copies and clears the bits,
 * re-registers the LiveData and writes its current value to the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.topup.TopUpViewModel;

public class TopUpBinding9 extends TopUpBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Only the image id is mapped, to slot 2; the constructor reads the container from slot 0
        // and the title from slot 1.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageView2, 2);
    }

    /**
     * Bits: 1 LiveData changed, 2 new view model, 4 full refresh. Mask 7 in executeBindings covers
     * all three.
     */
    public long dirtyFlags = -1L;

    public TopUpBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    /**
     * Raises bit 2 and notifies property 49, the id setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable TopUpViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTextLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 raises bit 1; returning true asks for a rebind.
     */
    public final boolean onChangeTextLiveData(MutableLiveData<String> TextLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset under the lock, so a concurrent change sets fresh bits for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LiveData<String> textLiveData = null;
        TopUpViewModel viewModel = this.mViewModel;
        String viewModelGetFormattedLineNumberObserveR = null;

        // Any set bit re-reads the value. With a null view model, null is registered and the title
        // is set to null.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                textLiveData = viewModel.getFormattedLineNumber();
            }
            // Registers the LiveData as local field 0, so its later changes reach
            // onChangeTextLiveData.
            updateLiveDataRegistration(0, textLiveData);

            if (textLiveData != null) {
                viewModelGetFormattedLineNumberObserveR = textLiveData.getValue();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelGetFormattedLineNumberObserveR);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 replaces the starting -1 and still matches mask 7.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * One observable local field, the LiveData. The constructor clears the tags on the title and
     * the container, then invalidates everything for a full first pass.
     */
    public TopUpBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only id 49 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((TopUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
