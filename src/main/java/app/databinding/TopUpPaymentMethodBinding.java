/*
 * Binds one stored-card row to a TopUpViewModel. The card and the view model are set separately,
 * each with its own dirty bit. executeBindings uses the card alone for the icon and title, and
 * asks the view model whether this card is selected to choose the background color and whether
 * actionButton is shown. Row and button clicks pass through two ClickListener objects, built once
 * in the constructor, into _internalCallbackOnClick, and those listeners are attached only on a
 * full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.click.ClickListener;
import app.model4.StoredCreditCard;
import app.helpers.AppUtilsKt;
import it.very.mobile.R;
import it.dalvara.dea.view.topup.TopUpViewModel;

public class TopUpPaymentMethodBinding extends TopUpBinding5 implements ClickListener.ItemClickCallback {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two guidelines are found by id. Slots 0 to 3 are tagged views, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.guideline_start, 4);
        sViewsWithIds.put(R.id.guideline_end, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Both listeners are built once in the constructor, never replaced, and attached only in a
     * pass that has bit 0x4.
     */
    @Nullable
    public final View.OnClickListener rootClickListener;

    @Nullable
    public final View.OnClickListener deactivateClickListener;

    /**
     * Bit 0x1 is a new view model, 0x2 a new card and 0x4 a full invalidation. Bits 0x8 to 0x40
     * appear only in the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * The card is kept in the superclass field offerData, and 17 is the id that setVariable routes
     * to this method.
     */
    public void setPaymentMethodItem(@Nullable StoredCreditCard item) {
        this.offerData = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    /**
     * Setting only bit 0x1 means a new view model reruns the selection block (mask 0x7) but leaves
     * the icon and title block (mask 0x6) alone.
     */
    public void setViewModel(@Nullable TopUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }


    /**
     * The view model and card are read when the click happens, not at bind time. ID 1 (the row)
     * selects the card and ID 2 (actionButton) calls triggerReset. Either click does nothing while
     * the view model is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {

        // viewModel
        TopUpViewModel viewModel = this.viewModel;
        // paymentMethod
        StoredCreditCard paymentMethod = this.offerData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;



        // A sourceId other than 1 or 2 falls through the switch with no effect.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSelectedPaymentMethod(paymentMethod);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    viewModel.triggerReset();
                }
                break;
            }
        }
    }

    public TopUpPaymentMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 sizes the bindings array to slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    public TopUpPaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, so onFieldChange
        // never has anything to report.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first pass, which carries bit
        // 0x4, finds them ready to attach.
        rootClickListener = new ClickListener(this, 1);
        deactivateClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone satisfies all three masks used in executeBindings: 0x7, 0x6 and 0x4.
            mDirtyFlags = 0x4L;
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
        if (49 == variableId) {
            setViewModel((TopUpViewModel) variable);
        }
        else if (17 == variableId) {
            // A non-null value that is not a StoredCreditCard makes this cast throw, while null is
            // passed on.
            setPaymentMethodItem((StoredCreditCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopUpViewModel viewModel = this.viewModel;
        StoredCreditCard paymentMethod = this.offerData;
        // Stays false when there is no view model, which gives the row the unselected look.
        boolean selectedPaymentMethod = false;
        // viewModel.isSelectedPaymentMethod(paymentMethod) ? @color/grey_background : @android:color/white
        int viewModelIsSelectedPaymentMethodRootLayoutViewModelIsSelectedPaymentMethodROOTColorGreyBackgroundRootColorWhite = 0;
        // viewModel.isSelectedPaymentMethod(paymentMethod) ? View.VISIBLE : View.INVISIBLE
        int viewModelIsSelectedPaymentMethodTvDeactivateVISIBLEInVISIBLE = 0;
        java.lang.String paymentMethodLastFourDigits = null;



        if ((dirtyFlags & 0x7L) != 0) {

                    // isSelectedPaymentMethod is called even when the card is null, and the view
                    // model decides what that returns.
                    if (viewModel != null) {
                        // read viewModel.isSelectedPaymentMethod(paymentMethod)
                        selectedPaymentMethod = viewModel.isSelectedPaymentMethod(paymentMethod);
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(selectedPaymentMethod) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isSelectedPaymentMethod(paymentMethod) ? @color/grey_background : @android:color/white
                    viewModelIsSelectedPaymentMethodRootLayoutViewModelIsSelectedPaymentMethodROOTColorGreyBackgroundRootColorWhite = getColorFromResource(rootLayout, selectedPaymentMethod ? R.color.grey_background : android.R.color.white);
                    // read viewModel.isSelectedPaymentMethod(paymentMethod) ? View.VISIBLE : View.INVISIBLE
                    viewModelIsSelectedPaymentMethodTvDeactivateVISIBLEInVISIBLE = ((selectedPaymentMethod) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0x6 leaves out the view-model bit, since the icon and title depend only on the
        // card.
        if ((dirtyFlags & 0x6L) != 0) {


                // read AppUtilsKt.panUI(paymentMethod)
                paymentMethodLastFourDigits = AppUtilsKt.panUI(paymentMethod);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setCreditCardIcon(this.iconImage, paymentMethod);
            // The name format string comes from titleText's resources and is filled with the panUI
            // result for the card.
            BindingAdapters.setFormattedHtmlText(this.titleText, titleText.getResources().getString(R.string.topup_dialog_payment_method_name), paymentMethodLastFourDigits);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the selected card gets grey_background and a visible actionButton, while
            // every other row gets white and INVISIBLE. INVISIBLE keeps the button's space in the
            // layout, so rows do not shift.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsSelectedPaymentMethodRootLayoutViewModelIsSelectedPaymentMethodROOTColorGreyBackgroundRootColorWhite));
            this.actionButton.setVisibility(viewModelIsSelectedPaymentMethodTvDeactivateVISIBLEInVISIBLE);
        }
        // Setting a card or view model later leaves the already attached listeners in place, and
        // they still read current values when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(rootClickListener);
            this.actionButton.setOnClickListener(deactivateClickListener);
        }
    }
}
