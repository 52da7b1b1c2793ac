/*
 * Binds one payment-method row built from a PayPalAgreement and a TopUpViewModel. When the view
 * model reports this agreement as selected, the row background uses the grey_background color and
 * the action button is visible. Otherwise the background is android white and the button is
 * invisible. messageText shows the agreement's email. Bit 0x1 marks a new agreement, 0x2 a new
 * view model and 0x4 a full invalidation. Tapping the row routes source id 1 through ClickListener
 * to _internalCallbackOnClick, which selects this agreement on the view model. Tapping the button
 * routes id 2, which calls triggerReset.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class TopUpPaymentBinding2 extends TopUpBinding8 implements app.click.ClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.icon_preferred_payment_method, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener secondClickListener;
    @Nullable
    public final View.OnClickListener firstClickListener;

    // update flag
    public long dirtyFlags = -1;

    public TopUpPaymentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers indices 0 to 5. Indices 1 and 2 are absent from sViewsWithIds and are
        // the message text and action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TopUpPaymentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so changes inside the agreement or view model do not
        // rebind unless a setter or invalidateAll runs.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new app.click.ClickListener(this, 2);
        // The ids given here are the sourceId values that _internalCallbackOnClick switches on: 1
        // for the row and 2 for the button.
        this.firstClickListener = new app.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside every mask that executeBindings tests (0x7, 0x5 and 0x4), so the
            // first pass sets colors, visibility, text and listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 37 takes the agreement and id 49 takes the view model. Any other id returns false.
        if (37 == variableId) {
            setPaymentMethod((app.model4.PayPalAgreement) variable);
        } else if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.topup.TopUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentMethod(@Nullable app.model4.PayPalAgreement PaymentMethod) {
        // The agreement is kept in mOfferModel, which both executeBindings and the click callback
        // read.
        this.mOfferModel = PaymentMethod;
        synchronized(this) {
            // 0x1 lies in both the 0x5 and 0x7 masks, so a new agreement refreshes the email and
            // the selection state.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setViewModel(@Nullable it.dalvara.dea.view.topup.TopUpViewModel ViewModel) {
        this.mTopUpViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies only in the 0x7 mask, so a new view model refreshes the selection state but
            // leaves the email text alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String offerModelEmail = null;
        app.model4.PayPalAgreement offerModel = this.mOfferModel;
        boolean viewModelIsSelectedPaymentMethodOfferModel = false;
        java.lang.String stringValueOfViewModelIsSelectedPaymentMethodOfferModel = null;
        it.dalvara.dea.view.topup.TopUpViewModel topUpViewModel = this.mTopUpViewModel;
        int viewModelIsSelectedPaymentMethodOfferModelViewVISIBLEViewINVISIBLE = 0;
        int rootLayoutAndroidColorWhiteRootLayoutColorGrey_background = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // The email is read only for 0x1 or 0x4. The email write below uses the same 0x5 mask,
            // so the null left by a view-model-only change is never written.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (offerModel != null) {
                        // read offerModel.email
                        offerModelEmail = offerModel.getEmail();
                    }
            }
            // The selection depends on both objects, so any of the three bits recomputes it. For
            // example, isSelectedPaymentMethod returning true becomes "true", compares equal, and
            // yields grey_background and VISIBLE. A false result yields white and INVISIBLE.
            if ((dirtyFlags & 0x7L) != 0) {

                        // With no view model the selection stays false, which gives the white
                        // background and an invisible button.
                        if (topUpViewModel != null) {
                            // read viewModel.isSelectedPaymentMethod(offerModel)
                            viewModelIsSelectedPaymentMethodOfferModel = topUpViewModel.isSelectedPaymentMethod(offerModel);
                        }


                // read String.valueOf(viewModel.isSelectedPaymentMethod(offerModel))
                stringValueOfViewModelIsSelectedPaymentMethodOfferModel = java.lang.String.valueOf(viewModelIsSelectedPaymentMethodOfferModel);


                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelIsSelectedPaymentMethodOfferModel) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsSelectedPaymentMethodOfferModel) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read String.valueOf(viewModel.isSelectedPaymentMethod(offerModel)).equals("true")
                    viewModelIsSelectedPaymentMethodOfferModel = stringValueOfViewModelIsSelectedPaymentMethodOfferModel.equals("true");
                // read String.valueOf(viewModel.isSelectedPaymentMethod(offerModel)).equals("true") ? R.color.grey_background : @android:color/white
                rootLayoutAndroidColorWhiteRootLayoutColorGrey_background = ((viewModelIsSelectedPaymentMethodOfferModel) ? (getColorFromResource(rootLayout, R.color.grey_background)) : (getColorFromResource(rootLayout, android.R.color.white)));
                // read String.valueOf(viewModel.isSelectedPaymentMethod(offerModel)).equals("true") ? View.VISIBLE : View.INVISIBLE
                viewModelIsSelectedPaymentMethodOfferModelViewVISIBLEViewINVISIBLE = ((viewModelIsSelectedPaymentMethodOfferModel) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // The background and the button visibility are rewritten together on every pass, so the
        // two always reflect the same selection result.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutAndroidColorWhiteRootLayoutColorGrey_background));
            this.actionButton.setVisibility(viewModelIsSelectedPaymentMethodOfferModelViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners never change, so attaching them only on a full invalidation is enough.
            // A setter call alone does not reattach them.
            this.rootLayout.setOnClickListener(this.firstClickListener);
            this.actionButton.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null agreement or null email leaves the message text set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, offerModelEmail);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // topUpViewModel != null
        boolean topUpViewModelJavaLangObjectNull = false;
        // offerModel
        app.model4.PayPalAgreement offerModel = null;
        // topUpViewModel
        it.dalvara.dea.view.topup.TopUpViewModel topUpViewModel = null;
        // topUpViewModel
        it.dalvara.dea.view.topup.TopUpViewModel topUpViewModel_1 = null;

        // Each case reads mOfferModel and mTopUpViewModel at click time, so it acts on the current
        // objects even if no binding pass has run since they were set.
        switch(sourceId) {
            case 1: {
                // offerModel
                offerModel = this.mOfferModel;
                // topUpViewModel
                topUpViewModel = this.mTopUpViewModel;
                // topUpViewModel != null
                topUpViewModelJavaLangObjectNull = (topUpViewModel) != (null);
                // A tap with no view model set is ignored. The agreement passed on may itself be
                // null.
                if (topUpViewModelJavaLangObjectNull) {
                    // topUpViewModel.setSelectedPaymentMethod(offerModel)
                    topUpViewModel.setSelectedPaymentMethod(offerModel);
                }
                break;
            }
            case 2: {
                // topUpViewModel
                topUpViewModel_1 = this.mTopUpViewModel;
                // topUpViewModel != null
                topUpViewModelJavaLangObjectNull = (topUpViewModel_1) != (null);
                // With no view model, the button tap does nothing. Otherwise it calls triggerReset
                // without using the agreement.
                if (topUpViewModelJavaLangObjectNull) {
                    // topUpViewModel.triggerReset()
                    topUpViewModel_1.triggerReset();
                }
                break;
            }
        }
    }
}
