/*
 * Base type for the Iccid entry binding. It receives six views from the subclass and keeps the
 * input field and both buttons as public final fields, next to the bindable mViewModel that
 * setViewModel fills.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.mnp.MnpViewModel;

public abstract class MnpInsertIccidFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialEditText mnpIccidInsert;
    @NonNull
    public final Button backInsertMnpIccid;
    @NonNull
    public final Button insertMnpIccid;

    /**
     * Arguments arrive in this fixed order from the subclass; the two AppCompatTextViews and the
     * LinearLayout are accepted but not stored.
     */
    public MnpInsertIccidFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView imnpInsertMsisdnBackBtnInside
        , MaterialEditText mnpIccidInsert
        , AppCompatTextView mnpInsertIccidMessage
        , Button backInsertMnpIccid
        , Button insertMnpIccid
        , LinearLayout mnpInsertIccidPrev
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mnpIccidInsert = mnpIccidInsert;
        this.backInsertMnpIccid = backInsertMnpIccid;
        this.insertMnpIccid = insertMnpIccid;
    }
    /**
     * Written by setViewModel and read during each rebind; null is allowed.
     */
    @Bindable
    public MnpViewModel mViewModel;

    public abstract void setViewModel(@Nullable MnpViewModel ViewModel);
}
