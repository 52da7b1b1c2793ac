/*
 * Binds four LiveData values of an MgmViewModel to a scrolling screen: a flag that shows or hides
 * the bonus views, and three numbers shown as text. setViewModel, the LiveData change callbacks
 * and invalidateAll each raise their own bit in dirtyFlags and request a rebind. executeBindings
 * copies and clears the bits and re-registers only the LiveData whose bits are set. It converts
 * their values to strings and writes only the views those bits cover. A second variable, the
 * dashboard view model, is stored, but executeBindings never reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.mgm.MgmViewModel;

public class MgmFragmentBindingImpl extends MgmFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The listed ids take fixed slots 6 to 18. The array constructor reads them back by these
        // indexes, so both places must change together.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mgm_root, 6);
        viewIdMap.put(R.id.tv_friend_code, 7);
        viewIdMap.put(R.id.iv_token_share, 8);
        viewIdMap.put(R.id.guideline_start, 9);
        viewIdMap.put(R.id.guideline_end, 10);
        viewIdMap.put(R.id.bring_a_friend_description, 11);
        viewIdMap.put(R.id.image_prize_mgm, 12);
        viewIdMap.put(R.id.view_gray, 13);
        viewIdMap.put(R.id.tv_invited_friends, 14);
        viewIdMap.put(R.id.tv_active_friends, 15);
        viewIdMap.put(R.id.tv_bonus_amount, 16);
        viewIdMap.put(R.id.tv_bonus_amount_number, 17);
        viewIdMap.put(R.id.tv_discover, 18);
    }

    @NonNull
    public final ScrollView mboundView0;
    /**
     * Bits: 1 sharing flag, 2 invited count, 4 activated count, 8 bonus amount, 32 view model, 64
     * full refresh. Bits 128 and 256 are only ever set on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings fills a 19-slot array, which the array constructor then casts by index.
     */
    public MgmFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    /**
     * Raises bit 32, which is part of every mask in executeBindings, so a new view model refreshes
     * all four values. Property id 49 is the one setVariable routes here.
     */
    @Override
    public void setViewModel(@Nullable MgmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Local field ids match the indexes passed to updateLiveDataRegistration: 0 sharing flag, 1
     * invited count, 2 activated count, 3 bonus amount. Each handler reacts only to field id 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeFirstCount((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeSecondCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 2 is covered by mask 98, so only the invited-friends text is rewritten.
     */
    public final boolean onChangeFirstCount(MutableLiveData<Integer> FirstCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 8 is covered by mask 104, so only the bonus amount text is rewritten.
     */
    public final boolean onChangeSecondCount(MutableLiveData<Integer> SecondCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 1 is covered by mask 97, so the flag is re-read and both bonus visibilities are set
     * again.
     */
    public final boolean onChangeFlag(MutableLiveData<Boolean> Flag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 4 is covered by mask 100, so only the activated count text is rewritten.
     */
    public final boolean onChangeText(MutableLiveData<String> Text, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock, so changes made during this
        // pass schedule a new one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MgmViewModel viewModel = this.viewModel;
        int bonusVisibility = 0;
        String activeFriendsValue;
        String bonusAmountString;
        String invitedFriendsString;

        // Mask 111 holds every input bit (1, 2, 4, 8, 32, 64). When none of them is set, all three
        // strings stay null and no view is touched below.
        if ((dirtyFlags & 111L) != 0) {
            // 97 is 64 + 32 + 1: a full refresh, a new view model or a change of the sharing flag.
            long bonusVisibleDirty = dirtyFlags & 97L;
            if (bonusVisibleDirty != 0) {
                LiveData<Boolean> bonusVisible = null;
                if (viewModel != null) {
                    bonusVisible = viewModel.isSharing();
                }
                // Re-registers local field 0 on the current LiveData, so later changes of that
                // LiveData arrive through onFieldChange.
                updateLiveDataRegistration(0, bonusVisible);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // flag hides the bonus views.
                boolean bonusVisibleValue = ViewDataBinding.safeUnbox(bonusVisible != null ? bonusVisible.getValue() : null);
                if (bonusVisibleDirty != 0) {
                    // marks which visibility branch was taken
                    dirtyFlags |= bonusVisibleValue ? 256L : 128L;
                }
                // bonusVisibility stays 0, which is View.VISIBLE, when the flag is true.
                if (!bonusVisibleValue) {
                    bonusVisibility = View.GONE;
                }
            }

            if ((dirtyFlags & 98L) != 0) {
                LiveData<Integer> invitedFriends = null;
                if (viewModel != null) {
                    invitedFriends = viewModel.getInvitedCount();
                }
                updateLiveDataRegistration(1, invitedFriends);
                // A null count unboxes to 0, so the text shows "0"; a value of 3 becomes "3".
                invitedFriendsString = Integer.toString(ViewDataBinding.safeUnbox(invitedFriends != null ? invitedFriends.getValue() : null));
            } else {
                invitedFriendsString = null;
            }

            if ((dirtyFlags & 100L) != 0) {
                LiveData<Integer> activeFriends = null;
                if (viewModel != null) {
                    activeFriends = viewModel.getActivatedCount();
                }
                updateLiveDataRegistration(2, activeFriends);
                // Unlike the other numbers, a null value stays null here, so null is passed to the
                // text view rather than a zero string.
                if (activeFriends != null) {
                    activeFriendsValue = activeFriends.getValue() != null ? String.valueOf(activeFriends.getValue()) : null;
                } else {
                    activeFriendsValue = null;
                }
            } else {
                activeFriendsValue = null;
            }

            if ((dirtyFlags & 104L) != 0) {
                LiveData<Double> bonusAmount = null;
                if (viewModel != null) {
                    bonusAmount = viewModel.getBonusAmount();
                }
                updateLiveDataRegistration(3, bonusAmount);
                // Double.toString always gives at least one decimal: 5.0 becomes "5.0", and a null
                // value becomes "0.0".
                bonusAmountString = Double.toString(ViewDataBinding.safeUnbox(bonusAmount != null ? bonusAmount.getValue() : null));
            } else {
                bonusAmountString = null;
            }
        } else {
            bonusAmountString = null;
            activeFriendsValue = null;
            invitedFriendsString = null;
        }
        // Each write uses the same mask as its read, so a view is set only when its own source,
        // the view model or a full refresh is pending.
        if ((dirtyFlags & 97L) != 0) {
            this.bonusLabel.setVisibility(bonusVisibility);
            this.bonusContainer.setVisibility(bonusVisibility);
        }
        if ((dirtyFlags & 98L) != 0) {
            TextViewBindingAdapter.setText(this.invitedFriendsText, invitedFriendsString);
        }
        if ((dirtyFlags & 100L) != 0) {
            TextViewBindingAdapter.setText(this.activeFriendsText, activeFriendsValue);
        }
        if ((dirtyFlags & 104L) != 0) {
            TextViewBindingAdapter.setText(this.bonusAmountText, bonusAmountString);
        }
    }

    /**
     * Only this binding's own bits are checked, since it holds no nested bindings.
     */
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
     * Setting 64 replaces the starting -1, so every mask matches on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Id 18 stores the dashboard model and id 49 the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setDashboardViewModel((DashboardViewModel) variable);
        } else if (49 == variableId) {
            setViewModel((MgmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference without raising a dirty bit or requesting a rebind.
     */
    public void setDashboardViewModel(@Nullable DashboardViewModel DashboardViewModel) {
        this.dashboardViewModel = DashboardViewModel;
    }

    /**
     * Casts the slots into the base fields, where 4 is the count of observable local fields, one
     * per LiveData registration. It clears the tags on the bound views and ends with invalidateAll
     * so the first pass writes everything.
     */
    public MgmFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (TextView) bindings[11]
                , (AppCompatButton) bindings[3]
                , (LinearLayoutCompat) bindings[1]
                , (Guideline) bindings[10]
                , (Guideline) bindings[9]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (View) bindings[13]
        );
        this.bonusLabel.setTag(null);
        this.bonusContainer.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.invitedFriendsText.setTag(null);
        this.activeFriendsText.setTag(null);
        this.bonusAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
