/*
 * Binds a FooterModel to a list footer card. The Lottie animation shows only while the model's
 * state is LOADING and the message view only on ERROR, and the message view carries the retry text
 * and a click listener. setState stores the model, marks bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings recomputes visibility and text when either bit is set,
 * but attaches the listener only for bit 2. A click on the message calls the model's retry
 * function, read at the moment of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.ClickListener;
import app.model2.FooterModel;
import com.airbnb.lottie.LottieAnimationView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import subscription.LoadState;

public class ItemListFooterBindingImpl extends ItemListFooterBinding implements ClickListener.ItemClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final CardView cardRoot;
    // generated
    @Nullable
    public final View.OnClickListener clickListener;
    // property
    public long dirtyFlags = -1L;

    static {
        // init statics
        sIncludes = null;
        // No view is looked up by id; the three slots come from the layout's binding tags.
        sViewsWithIds = null;
    }

    public ItemListFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[1]
                , (TextView) bindings[2]
        );
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.animationView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Setup bindings.
     *
     * @param bindingComponent the data binding component
     * @param root the root view
     */
    public ItemListFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the card root at 0, the animation at 1 and the message at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                        , ItemListFooterBindingImpl.sIncludes
                        , ItemListFooterBindingImpl.sViewsWithIds));
    }

    /**
     * sourceId is not consulted, so every click does the same thing. The model is read when the
     * click happens, so it reflects the latest setState.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // loaderViewModel
        FooterModel loaderViewModel = this.mLoaderViewModel;
        // loaderViewModel != null
        boolean loaderViewModelJavaLangObjectNull = false;



        loaderViewModelJavaLangObjectNull = (loaderViewModel) != (null);
        // No model, or a model whose retry function is null, makes the click do nothing.
        if (loaderViewModelJavaLangObjectNull) {




            // loaderViewModel.getRetry()
            Function0<Unit> loaderViewModelRetry = loaderViewModel.getRetry();
            // loaderViewModel.getRetry() != null
            boolean loaderViewModelRetryJavaLangObjectNull = false;

            loaderViewModelRetryJavaLangObjectNull = (loaderViewModelRetry) != (null);
            if (loaderViewModelRetryJavaLangObjectNull) {



                loaderViewModelRetry.invoke();
            }
        }
    }

    // set view model
    public void setState(@Nullable FooterModel state) {
        // The model's own state changes are not observed (onFieldChange returns false), so
        // setState must be called again for a new state or text to show.
        this.mLoaderViewModel = state;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        // 23 is the variable id that setVariable accepts for this model.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    // check dirty flags
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // refresh bindings
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is assigned, not ORed. It matches mask 3, so visibility and text are
            // recomputed, and it is the only bit that attaches the click listener.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    // check field changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // apply bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setState arriving during a pass is kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FooterModel loaderViewModel = this.mLoaderViewModel;
        int loaderViewModelCurrentStateIntVisibleViewVISIBLEViewGONE = 0;
        java.lang.String loaderViewModelTextRetry = null;
        LoadState loaderViewModelCurrentState = null;
        boolean loaderViewModelCurrentStateJavaLangObjectERROR = false;

        boolean loaderViewModelCurrentStateJavaLangObjectLOADING = false;
        int loaderViewModelCurrentStateJavaLangObjectERRORViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 3L) != 0) {
            // With no model, currentState stays null and both comparisons are false, so animation
            // and message are GONE and the text is set to null.
            if (loaderViewModel != null) {
                // read loaderViewModel.currentState
                loaderViewModelCurrentState = loaderViewModel.getCurrentState();
                // read loaderViewModel.textRetry
                loaderViewModelTextRetry = loaderViewModel.getTextRetry();
            }


            // read loaderViewModel.currentState == LoadState.ERROR
            loaderViewModelCurrentStateJavaLangObjectERROR = (loaderViewModelCurrentState) == (LoadState.ERROR);
            // read loaderViewModel.currentState == LoadState.LOADING
            loaderViewModelCurrentStateJavaLangObjectLOADING = (loaderViewModelCurrentState) == (LoadState.LOADING);
            if((dirtyFlags & 3L) != 0) {
                dirtyFlags |= loaderViewModelCurrentStateJavaLangObjectERROR ? 32 : 16;
            }
            if((dirtyFlags & 3L) != 0) {
                dirtyFlags |= loaderViewModelCurrentStateJavaLangObjectLOADING ? 8 : 4;
            }


            // Example: state ERROR gives message VISIBLE and animation GONE, LOADING gives the
            // reverse, and any other state hides both.
            loaderViewModelCurrentStateJavaLangObjectERRORViewVISIBLEViewGONE = ((loaderViewModelCurrentStateJavaLangObjectERROR) ? (View.VISIBLE) : (View.GONE));
            loaderViewModelCurrentStateIntVisibleViewVISIBLEViewGONE = ((loaderViewModelCurrentStateJavaLangObjectLOADING) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 3L) != 0) {
            this.animationView.setVisibility(loaderViewModelCurrentStateIntVisibleViewVISIBLEViewGONE);
            this.messageView.setVisibility(loaderViewModelCurrentStateJavaLangObjectERRORViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.messageView, loaderViewModelTextRetry);
        }
        if ((dirtyFlags & 2L) != 0) {
            // Runs only for bit 2, which the constructor's invalidateAll sets, so the listener is
            // attached on the first pass. setState alone sets bit 1 and leaves the listener as it
            // is.
            this.messageView.setOnClickListener(clickListener);
        }
    }

    // set variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (23 == variableId) {
            setState((FooterModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
