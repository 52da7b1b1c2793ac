/*
 * Binds four nullable values into a card layout. Two strings become the text of subtitleView and
 * subtitleView2, a Long is shown on titleView through BindingAdapters.setStatsValue, and an
 * Integer becomes titleView's text color. Each setter stores its value, sets one dirty bit under
 * the instance lock and requests a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose bit, or the rebind-everything bit, is set. The constructor ends
 * with invalidateAll, so the first pass writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;

public class RowDetailBinding extends PromoCardBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: label, bit 1: price, bit 2: count, bit 3: title, bit 4: rebind everything
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView2;

    public RowDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views from the root; both lookup tables are null, so there are no included
        // layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RowDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.cardView.setTag(null);
        this.subtitleView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.subtitleView2.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single rebind-everything
        // bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 0x10 is part of every mask tested in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id leaves the binding untouched and returns false, telling the caller that
        // this layout has no such variable.
        boolean variableSet = true;
        if (46 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (14 == variableId) {
            setPrice((java.lang.Long) variable);
        } else if (11 == variableId) {
            setCount((java.lang.Integer) variable);
        } else if (6 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        // setLabel stores into mTitle, which executeBindings shows in subtitleView; setTitle below
        // stores into mLabel, which is shown in subtitleView2.
        this.mTitle = Label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable java.lang.Long Price) {
        this.mPrice = Price;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mLabel = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock means a setter that runs during this pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleAndTitleAndLabel = this.mTitle;
        java.lang.Long priceAndTitleAndLabel = this.mPrice;
        java.lang.Integer countAndTitleAndLabel = this.mCount;
        java.lang.String label = this.mLabel;
        int androidStringAndPriceAndCountAndCount = 0;
        long priceAndTitleAndLabelLong = 0;

        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null Long into 0. For example, setPrice(null) sets bit 0x2, and
            // this branch then passes 0 to setStatsValue.
            priceAndTitleAndLabelLong = ViewDataBinding.safeUnbox(priceAndTitleAndLabel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidStringAndPriceAndCountAndCount = ViewDataBinding.safeUnbox(countAndTitleAndLabel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView2, label);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null count is unboxed to 0, and that 0 goes straight to setTextColor.
            this.titleView.setTextColor(androidStringAndPriceAndCountAndCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setStatsValue(this.titleView, priceAndTitleAndLabelLong);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, titleAndTitleAndLabel);
        }
    }
}
