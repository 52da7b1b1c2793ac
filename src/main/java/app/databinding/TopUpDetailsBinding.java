/*
 * Binds top-up details to a TopUpViewModel. A masked number LiveData fills the title text, and a
 * StoredCreditCard LiveData chooses the icon through BindingAdapters.setCreditCardIcon. Each
 * LiveData is observed as its own local field with its own dirty bit, so executeBindings reads and
 * applies only the values whose bits are set. Setting the view model or calling invalidateAll
 * marks both paths.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model4.StoredCreditCard;
import app.binding.BindingAdapters;
import it.very.mobile.R;
import it.dalvara.dea.view.topup.TopUpViewModel;

public class TopUpDetailsBinding extends TopUpBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.top, 3);
        viewIdsMap.put(R.id.value_msisdn, 4);
        viewIdsMap.put(R.id.info_body, 5);
        viewIdsMap.put(R.id.info_terms, 6);
        viewIdsMap.put(R.id.info_payment, 7);
        viewIdsMap.put(R.id.sep3, 8);
        viewIdsMap.put(R.id.payment_container, 9);
        viewIdsMap.put(R.id.change_payment_method, 10);
        viewIdsMap.put(R.id.sep4, 11);
        viewIdsMap.put(R.id.btn_terminate, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout2;
    /**
     * Bits: 1 for the masked number LiveData, 2 for the card LiveData, 4 for a new view model and
     * 8 for a full invalidation.
     */
    public long dirtyFlags = -1;

    public TopUpDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, one more than the highest slot (12) mapped in viewIdsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdsMap));
    }

    public TopUpDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is the masked number LiveData and 1 is the card
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[12], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (LinearLayout) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (LinearLayout) bindings[9], (FrameLayout) bindings[8], (FrameLayout) bindings[11], (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[4]);
        // Slots 1 and 2 have no id in viewIdsMap; like the root, their tags are cleared once they
        // are mapped.
        closeImage.setTag(null);
        titleText.setTag(null);
        rootLayout2 = (ConstraintLayout) bindings[0];
        rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable TopUpViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls inside both masks 13 and 14, so a new view model refreshes both the
            // title and the icon.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMsisdnLiveData((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangePaymentLiveData((MutableLiveData<StoredCreditCard>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePaymentLiveData(MutableLiveData<StoredCreditCard> paymentLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeMsisdnLiveData(MutableLiveData<String> msisdnLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a LiveData change during binding sets
        // fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopUpViewModel viewModel = this.mViewModel;
        String maskedNumber = null;
        StoredCreditCard cardData = null;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 is bits 1, 4 and 8. Only a masked number change, a new view model or an
            // invalidation reads that LiveData again.
            if ((dirtyFlags & 13) != 0) {
                LiveData<String> msisdn = null;
                if (viewModel != null) {
                    msisdn = viewModel.getMaskedCardNumber();
                }
                // Moves the observer for field 0 to the current LiveData, or drops it when there
                // is none.
                updateLiveDataRegistration(0, msisdn);
                if (msisdn != null) {
                    maskedNumber = msisdn.getValue();
                }
            }
            // Mask 14 is bits 2, 4 and 8, the same rule for the card path.
            if ((dirtyFlags & 14) != 0) {
                LiveData<StoredCreditCard> payment = null;
                if (viewModel != null) {
                    payment = viewModel.getCreditCardData();
                }
                updateLiveDataRegistration(1, payment);
                if (payment != null) {
                    cardData = payment.getValue();
                }
            }
        }
        // Example: only the card LiveData changed, so the flags hold 2. 2 & 14 is nonzero and the
        // icon is set again, while 2 & 13 is zero and the title keeps its text.
        if ((dirtyFlags & 14) != 0) {
            AppCompatImageView imageView = closeImage;
            StoredCreditCard creditCardData = cardData;
            // cardData stays null when the view model or the LiveData is null, and the adapter is
            // then called with null.
            BindingAdapters.setCreditCardIcon(imageView, creditCardData);
        }
        if ((dirtyFlags & 13) != 0) {
            // A null maskedNumber leaves the title empty.
            titleText.setText(maskedNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone marks both paths, because it lies inside both masks 13 and 14.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 49 is accepted; any other id returns false.
        if (49 == variableId) {
            setViewModel((TopUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
