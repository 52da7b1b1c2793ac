/*
 * Binds a quota row of two text views and a progress bar to three variables: a Quota and two
 * strings. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes the bits under the lock and recomputes only the outputs that depend on the
 * bits that changed. The progress bar gets the quota's actual and maximum values and a tint picked
 * by a below-twenty-percent helper. The primary text shows the actual value with the first string,
 * and the secondary text shows the maximum with the second string and is hidden when that string
 * is empty.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import app.binding.BindingAdapters;
import app.dashboard.Quota;
import app.helpers.AppHelpersKtKt;
import it.very.mobile.R;

public class UsageProgressBinding extends TextPairBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // With no includes and no id-only views, mapBindings fills four slots from tagged views: 0
        // is the root, 1 and 2 are the text views, and 3 is the progress bar.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar mboundView3;

    public UsageProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public UsageProgressBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Zero local fields means nothing observable is tracked, so onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit map: 0x1 is secondText, 0x2 is viewModel, 0x4 is firstText and 0x8 is a full
            // rebind; the assignment drops pending bits because 0x8 redoes everything.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids 29, 15 and 28 map to the second text, the quota and the first text; any other id
        // returns false.
        if (29 == variableId) {
            setSecondText((String) variable);
        } else if (15 == variableId) {
            setViewModel((Quota) variable);
        } else if (28 == variableId) {
            setFirstText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Each setter pairs its dirty bit with notifyPropertyChanged for the same id that setVariable
     * maps to it.
     */
    @Override
    public void setViewModel(@Nullable Quota viewModel) {
        this.vm = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setFirstText(@Nullable String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSecondText(@Nullable String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondText = this.secondText;
        Quota viewModel = this.vm;
        String firstText = this.firstText;
        int colorThresholdAlarmColorColorPrimary = 0;
        long viewModelMaxValue = 0L;
        long viewModelActualValue = 0L;
        int secondTextVisibility = 0;
        boolean secondTextIsEmptyValue = false;
        boolean belowTwentyPercent = false;

        // 0xb matches secondText, viewModel or a full rebind; the inner 0x9 check narrows this to
        // secondText or a full rebind, the only inputs of the visibility.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // read TextUtils.isEmpty(secondText)
                secondTextIsEmptyValue = TextUtils.isEmpty(secondText);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (secondTextIsEmptyValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read TextUtils.isEmpty(secondText) ? View.GONE : View.VISIBLE
                secondTextVisibility = ((secondTextIsEmptyValue) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // 0xf matches any bit. actualValue is read under 0xe and maxValue under 0xb, so each later
        // use finds its value loaded. For example, a pass with only firstText changed (0x4) reads
        // actualValue, skips maxValue and reaches just the setValueText call at the 0xe check.
        if ((dirtyFlags & 0xfL) != 0) {

            if (((dirtyFlags & 0xeL) != 0)) {
                // A null quota leaves both values at 0 instead of failing.
                if (viewModel != null) {
                    // read viewModel.actualValue
                    viewModelActualValue = viewModel.getActualValue();
                }
            }

            if (((dirtyFlags & 0xbL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.maxValue
                    viewModelMaxValue = viewModel.getMaxValue();
                }

                // The tint depends only on the quota, so 0xa (quota or full rebind) gates it; both
                // values are already read here because 0xa lies within both 0xe and 0xb.
                if (((dirtyFlags & 0xaL) != 0)) {
                    // read isBelowTwentyPercent(viewModel.actualValue, viewModel.maxValue)
                    belowTwentyPercent = AppHelpersKtKt.isBelowTwentyPercent(viewModelActualValue, viewModelMaxValue);
                    if ((dirtyFlags & 0xaL) != 0) {
                        if (belowTwentyPercent) {
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }

                    // read isBelowTwentyPercent(viewModel.actualValue, viewModel.maxValue) ? @color/threshold_alarm : @color/colorPrimary
                    colorThresholdAlarmColorColorPrimary = getColorFromResource(mboundView3,
                            belowTwentyPercent ? R.color.threshold_alarm : R.color.colorPrimary);
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setProgressTintList exists only from API 21, so older devices keep the default tint
            // but still get the progress value.
            if (getBuildSdkInt() >= 21) {
                this.mboundView3.setProgressTintList(Converters.convertColorToColorStateList(colorThresholdAlarmColorColorPrimary));
            }
            BindingAdapters.setProgressValue(this.mboundView3, viewModelActualValue, viewModelMaxValue);
            BindingAdapters.setGigaColor(this.primaryTextView, viewModelActualValue, viewModelMaxValue);
        }
        // Also redone when only firstText changes, which is why actualValue is read under the same
        // mask.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setValueText(this.primaryTextView, viewModelActualValue, firstText);
        }
        // GONE removes the view from layout when secondText is null or empty, rather than leaving
        // blank space.
        if ((dirtyFlags & 0x9L) != 0) {
            this.secondaryTextView.setVisibility(secondTextVisibility);
        }
        // Runs on a change to secondText alone too, which is why maxValue is read under 0xb even
        // when the quota has not changed.
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setValueText(this.secondaryTextView, viewModelMaxValue, secondText);
        }
    }

    /**
     * Overwritten with 0x8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
}
