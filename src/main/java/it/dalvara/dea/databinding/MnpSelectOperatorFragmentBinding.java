/*
 * Base type for the operator-selection binding. The subclass hands it ten views, of which five
 * become public final fields: the current-operator text, its layout, the back and next buttons and
 * the previous-step layout. The bindable mViewModel, set through setViewModel, is what the
 * subclass reads when it rebinds the buttons.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mnp.MnpViewModel;

public abstract class MnpSelectOperatorFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentOperator;
    @NonNull
    public final LinearLayout layoutCurrentOperator;
    @NonNull
    public final Button backSelectMnpOperator;
    @NonNull
    public final Button nextSelectMnpOperator;
    @NonNull
    public final LinearLayout mnpSelectOperatorPrev;

    /**
     * Parameter order must match the casts in the subclass constructor; swapping two parameters of
     * the same type would bind the wrong view without any error. The other five views are accepted
     * but not stored.
     */
    public MnpSelectOperatorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView currentOperator
        , ImageView imgOperatorUpDown
        , AppCompatTextView imnpInsertMsisdnBackBtnInside
        , LinearLayout layoutCurrentOperator
        , LinearLayout llMnpOperatorAlert
        , AppCompatTextView mnpSelectOperatorMessage
        , Button backSelectMnpOperator
        , Button nextSelectMnpOperator
        , LinearLayout mnpSelectOperatorPrev
        , CardView spinnerSelectOperator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentOperator = currentOperator;
        this.layoutCurrentOperator = layoutCurrentOperator;
        this.backSelectMnpOperator = backSelectMnpOperator;
        this.nextSelectMnpOperator = nextSelectMnpOperator;
        this.mnpSelectOperatorPrev = mnpSelectOperatorPrev;
    }
    /**
     * Null until setViewModel is called; the subclass reads a null model as no selection.
     */
    @Bindable
    public MnpViewModel mViewModel;

    public abstract void setViewModel(@Nullable MnpViewModel ViewModel);
}
