/*
 * Binds a list footer card to a FooterModel. The model's state decides whether the loading
 * animation or the message text is shown, the message shows the model's retry text, and a click on
 * that text runs the model's retry function. setFooterModel or setVariable stores the model and
 * sets a dirty bit, and the base class then schedules executeBindings. executeBindings copies and
 * clears the bits under the lock before it touches any view. mDirtyFlags is the only state shared
 * between the setters and the rebind, and each access to it is synchronized on this.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback listener so that the OnClickListener built in the constructor can hand
 * clicks back to _internalCallbackOnClick.
 */
public class ItemListFooterBindingImpl extends ItemListFooterBinding implements it.dalvara.dea.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up by id, so all three bound views are
        // found through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ItemListFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root card, slot 1 the animation view
        // and slot 2 the message text, matching the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemListFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field is tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingAnimation.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new it.dalvara.dea.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any earlier bits instead of adding to them, and it falls in both
                // masks that executeBindings tests, so the next pass refreshes visibility and text
                // and reattaches the listener.
                mDirtyFlags = 0x2L;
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
        // 6 is the footer model's variable id, and any other id returns false so the caller knows
        // this binding does not hold it. A value of another type fails the cast with a
        // ClassCastException.
        if (6 == variableId) {
            setFooterModel((it.dalvara.dea.view.traffic.details.FooterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFooterModel(@Nullable it.dalvara.dea.view.traffic.details.FooterModel FooterModel) {
        this.footer = FooterModel;
        synchronized(this) {
            // 0x1 falls in the 0x3 mask, so the next pass recomputes visibility and text from the
            // new model.
            mDirtyFlags |= 0x1L;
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
        // Taking and clearing the bits in one locked step means a change flagged while views are
        // being updated waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.traffic.details.FooterModel footerModel = footer;
        java.lang.String footerModelTextRetry = null;
        boolean footerModelStateErrorJavaLangObjectNull = false;
        int footerModelStateErrorJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean footerModelStateLoadingJavaLangObjectNull = false;
        it.dalvara.dea.helpers.enums.State footerModelState = null;
        int footerModelStateLoadingJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // A null model leaves state null, so both comparisons are false, both views are set to
        // GONE and the text is null. Example: state LOADING makes the animation VISIBLE and the
        // message GONE, and state ERROR does the reverse and shows the retry text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (footerModel != null) {
                    // read footerModel.state
                    footerModelState = footerModel.getState();
                    // read footerModel.textRetry
                    footerModelTextRetry = footerModel.getTextRetry();
                }


                // read footerModel.state == State.ERROR
                footerModelStateErrorJavaLangObjectNull = (footerModelState) == (it.dalvara.dea.helpers.enums.State.ERROR);
                // read footerModel.state == State.LOADING
                footerModelStateLoadingJavaLangObjectNull = (footerModelState) == (it.dalvara.dea.helpers.enums.State.LOADING);
            if((dirtyFlags & 0x3L) != 0) {
                if(footerModelStateErrorJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(footerModelStateLoadingJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read footerModel.state == State.ERROR ? View.VISIBLE : View.GONE
                footerModelStateErrorJavaLangObjectNullViewGONEViewVISIBLE = ((footerModelStateErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read footerModel.state == State.LOADING ? View.VISIBLE : View.GONE
                footerModelStateLoadingJavaLangObjectNullViewVISIBLEViewGONE = ((footerModelStateLoadingJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.loadingAnimation.setVisibility(footerModelStateLoadingJavaLangObjectNullViewVISIBLEViewGONE);
            this.messageText.setVisibility(footerModelStateErrorJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, footerModelTextRetry);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // mCallback3 never changes, so it is attached only on a full invalidation. A model
            // swap needs no reattach, because the click reads footer when it happens.
            this.messageText.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // footerModel
        it.dalvara.dea.view.traffic.details.FooterModel footerModel = footer;
        // footerModel != null
        boolean footerModelJavaLangObjectNull = false;
        // footerModel.retry != null
        boolean footerModelRetryJavaLangObjectNull = false;
        // footerModel.retry
        kotlin.jvm.functions.Function0<kotlin.Unit> footerModelRetry = null;


        footerModelJavaLangObjectNull = (footerModel) != (null);
        // Nothing happens when no model is bound or its retry function is null. Otherwise retry is
        // invoked directly inside the click.
        if (footerModelJavaLangObjectNull) {



            footerModelRetry = footerModel.getRetry();

            footerModelRetryJavaLangObjectNull = (footerModelRetry) != (null);
            if (footerModelRetryJavaLangObjectNull) {


                footerModelRetry.invoke();
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerModel
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L), flag 3 (0x8L): footerModel.state == State.LOADING ? View.VISIBLE : View.GONE
        flag 4 (0x10L), flag 5 (0x20L): footerModel.state == State.ERROR ? View.VISIBLE : View.GONE
    flag mapping end*/
}
