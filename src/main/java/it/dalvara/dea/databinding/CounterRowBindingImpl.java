/*
 * Binds one counter row: a title, a value label, and a progress bar coloured by how much of a
 * maximum is used. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock and pushes only
 * the view updates whose masks overlap them. Bit 0x1 is the title, 0x2 the item, 0x4 the subtitle,
 * and 0x8, set by invalidateAll, lies in every mask so it forces a full pass.
 */
package it.dalvara.dea.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import it.very.mobile.R;
import it.dalvara.dea.common.Functions;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.view.dashboard.CounterRowItem;

public class CounterRowBindingImpl extends CounterRowBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 0x8
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    public CounterRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are mapped from the layout; with no includes and no id-only views, slots
        // 0 to 3 are exactly the ones the three-argument constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable CounterRowItem Item) {
        this.item = Item;
        // The flag is set under the same lock executeBindings uses to read and clear it, so a
        // change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same id that setVariable maps back to setItem.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset in one locked step; the rest of the method works only on the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        CounterRowItem item = this.item;
        String subtitle = this.subtitle;
        int titleTextVisibility = 0;
        long itemActualValue = 0;
        long itemMaxValue = 0;
        int progressBarColorInt = 0;

        // 0x9 is title or full pass; the 0x40 and 0x80 bits only mark, in the local copy, which
        // branch was taken.
        if ((dirtyFlags & 0x9L) != 0) {
            // TextUtils.isEmpty treats null and an empty string alike, so a null title also hides
            // the text.
            boolean titleEmpty = TextUtils.isEmpty(title);
            if (titleEmpty) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            // the title is hidden when it has no text
            titleTextVisibility = titleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The actual value is read for item, subtitle or full changes (0xe); with a null item
            // both values stay 0.
            if (((dirtyFlags & 0xeL) != 0) && (item != null)) {
                itemActualValue = item.getActualValue();
            }
            // 0xb adds the title bit because the title label shows the maximum. If only the title
            // changed (0x1), 0xe misses so itemActualValue stays 0, 0xb reads the maximum, and 0xa
            // misses so no colour is computed; only title visibility and the title label are
            // updated.
            if ((dirtyFlags & 0xbL) != 0) {
                if (item != null) {
                    itemMaxValue = item.getMaxValue();
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    // Alarm colour when Functions.isBelowTwentyPercent reports true for actual
                    // against maximum, otherwise colorPrimary.
                    boolean isProgressBarColorAlarmProgressBarColorNormal = Functions.isBelowTwentyPercent(itemActualValue, itemMaxValue);
                    if (isProgressBarColorAlarmProgressBarColorNormal) {
                        dirtyFlags |= 0x20L;
                        progressBarColorInt = getColorFromResource(progressBar, R.color.threshold_alarm);
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        progressBarColorInt = getColorFromResource(progressBar, R.color.colorPrimary);
                    }
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setProgressTintList exists only from API 21, so older devices keep the bar's default
            // tint while still getting progress and text updates.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setProgressTintList(Converters.convertColorToColorStateList(progressBarColorInt));
            }
            AdaptersKt.setProgressFromUsage(this.progressBar, itemActualValue, itemMaxValue);
            AdaptersKt.setGigaColorByCost(this.valueText, itemActualValue, itemMaxValue);
        }
        // The value label combines actual value and subtitle, so it reruns on item, subtitle or
        // full changes.
        if ((dirtyFlags & 0xeL) != 0) {
            AdaptersKt.setValueLabel(this.valueText, itemActualValue, subtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            AdaptersKt.setValueLabel(this.titleText, itemMaxValue, title);
        }
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by the constructor, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the full-pass bit already covers every per-variable
                // bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged; an unknown id returns false
        // and changes nothing.
        if (14 == variableId) {
            setTitle((String) variable);
        }
        else if (21 == variableId) {
            setItem((CounterRowItem) variable);
        }
        else if (16 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public CounterRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found these views by their tags; each tag is cleared once the view is held
        // in a field.
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
