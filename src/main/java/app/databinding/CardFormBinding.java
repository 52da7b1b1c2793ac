/*
 * Binds three text inputs both ways to three String LiveData fields of a StatementViewModel:
 * currency to firstInput, category to secondInput and amount to thirdInput. Data comes in through
 * setViewModel and the LiveData observers, which set bit 0x8 and bits 0x1, 0x2 and 0x4 of
 * mDirtyFlags. executeBindings re-reads a field only when its own bit, or 0x8 or 0x10, is set; it
 * then moves that field's observer and writes the text. Edits go back out through three
 * InverseBindingListener fields. These are attached as text watchers on a full refresh and write
 * each edit into the matching LiveData, which in turn triggers the observer again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.statement.StatementViewModel;

import it.very.mobile.R;

public class CardFormBinding extends MfaFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 4 is ll_data_cc and slot 5 is edit_expire_date. Slots 1 to 3 hold the three
        // MaterialEditText inputs and slot 0 is rootLayout.
        sViewsWithIds.put(R.id.ll_data_cc, 4);
        sViewsWithIds.put(R.id.edit_expire_date, 5);
    }
    @NonNull
    public final LinearLayout rootLayout;


    public CardFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives observer slots 0 to 2, which executeBindings fills with
        // currency, category and amount.
        super(bindingComponent, root, 3
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The three inputs carry binding tags, which are cleared here; the views in slots 4 and 5
        // are found by id.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Instance field initializers run as soon as super returns, so the three listener fields
        // already exist when the 0x10 pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit. It is part of every mask in executeBindings, and it is
            // the only bit that attaches the text watchers.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted; any other id returns false and nothing is stored.
        if (49 == variableId) {
            setViewModel((StatementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StatementViewModel viewModel) {
        // Bit 0x8 is in all three field masks, so a new model refreshes all three inputs and moves
        // all three observers to its LiveData.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 comes from currency and sets 0x1, slot 1 from category and sets 0x2, and slot 2
        // from amount and sets 0x4, as the handlers below show.
        switch (localFieldId) {
            case 0 :
                return onLiveDataFieldOneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onLiveDataFieldThreeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLiveDataFieldTwoChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataFieldOneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveDataFieldOne, int fieldId) {
        // Field id 0 is a LiveData value change. Setting 0x1 and returning true schedules a
        // rebind, and in it only the 0x19 mask matches, so only firstInput is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataFieldThreeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveDataFieldThree, int fieldId) {
        // Sets 0x2, which only the 0x1a mask contains, so the rebind refreshes secondInput from
        // category alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataFieldTwoChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveDataFieldTwo, int fieldId) {
        // Sets 0x4, which only the 0x1c mask contains, so the rebind refreshes thirdInput from
        // amount alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrency = null;
        StatementViewModel viewModel = CardFormBinding.this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelCategoryGetValue = null;
        java.lang.String viewModelAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategory = null;
        java.lang.String viewModelCurrencyGetValue = null;

        // 0x1f covers all five bits. Each block below has its own mask, for example 0x19 = 0x10 |
        // 0x8 | 0x1 for currency, so a change to currency alone (0x1) skips category and amount.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currency
                        viewModelCurrency = viewModel.getCurrency();
                    }
                    // Called even when viewModelCurrency is null, so a missing model or field
                    // drops the slot-0 observer instead of leaving it on an earlier model's
                    // LiveData. The observer only delivers while a lifecycle owner is set on the
                    // binding.
                    updateLiveDataRegistration(0, viewModelCurrency);


                // With no LiveData or no value, the string stays null, and setText shows that as
                // empty text.
                if (viewModelCurrency != null) {
                    // read viewModel.currency.getValue()
                    viewModelCurrencyGetValue = viewModelCurrency.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.category
                        viewModelCategory = viewModel.getCategory();
                    }
                    updateLiveDataRegistration(1, viewModelCategory);


                if (viewModelCategory != null) {
                    // read viewModel.category.getValue()
                    viewModelCategoryGetValue = viewModelCategory.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateLiveDataRegistration(2, viewModelAmount);


                if (viewModelAmount != null) {
                    // read viewModel.amount.getValue()
                    viewModelAmountGetValue = viewModelAmount.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged. Without
            // that, an edit would update currency, the observer would set 0x1, and this pass would
            // rewrite the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelCurrencyGetValue);
        }
        // Watchers are attached only on a full refresh, not on each model change. That suffices
        // because the listeners read CardFormBinding.this.viewModel every time they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change callback is supplied, so each listener runs once per edit,
            // after the text has changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdFieldListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelCategoryGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, viewModelAmountGetValue);
        }
    }
    /**
     * Writes firstInput's text into viewModel.currency. If there is no model, or its currency
     * LiveData is null, the edit stays only in the view.
     */
    public androidx.databinding.InverseBindingListener firstFieldListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currency.getValue()
            //         is viewModel.currency.setValue((java.lang.String) callbackArg_0)
            java.lang.String textStringValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            StatementViewModel viewModel = CardFormBinding.this.viewModel;
            // viewModel.currency != null
            boolean viewModelCurrencyJavaLangObjectNull = false;
            // viewModel.currency
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrency = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrency = viewModel.getCurrency();

                viewModelCurrencyJavaLangObjectNull = (viewModelCurrency) != (null);
                if (viewModelCurrencyJavaLangObjectNull) {




                    // Text watchers fire on the main thread, which setValue requires. The new
                    // value comes back through the slot-0 observer as bit 0x1.
                    viewModelCurrency.setValue(((java.lang.String) (textStringValue)));
                }
            }
        }
    };
    /**
     * Writes secondInput's text into viewModel.category, with the same null handling as
     * firstFieldListener.
     */
    public androidx.databinding.InverseBindingListener secondFieldListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.category.getValue()
            //         is viewModel.category.setValue((java.lang.String) callbackArg_0)
            java.lang.String textStringValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            StatementViewModel viewModel = CardFormBinding.this.viewModel;
            // viewModel.category != null
            boolean viewModelCategoryJavaLangObjectNull = false;
            // viewModel.category
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategory = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCategory = viewModel.getCategory();

                viewModelCategoryJavaLangObjectNull = (viewModelCategory) != (null);
                if (viewModelCategoryJavaLangObjectNull) {




                    viewModelCategory.setValue(((java.lang.String) (textStringValue)));
                }
            }
        }
    };
    /**
     * Writes thirdInput's text into viewModel.amount as the raw String, with no number parsing;
     * the null handling is the same as for the other two listeners.
     */
    public androidx.databinding.InverseBindingListener thirdFieldListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amount.getValue()
            //         is viewModel.amount.setValue((java.lang.String) callbackArg_0)
            java.lang.String textStringValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amount != null
            boolean viewModelAmountJavaLangObjectNull = false;
            // viewModel
            StatementViewModel viewModel = CardFormBinding.this.viewModel;
            // viewModel.amount
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAmount = viewModel.getAmount();

                viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {




                    viewModelAmount.setValue(((java.lang.String) (textStringValue)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currency
        flag 1 (0x2L): viewModel.category
        flag 2 (0x4L): viewModel.amount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
