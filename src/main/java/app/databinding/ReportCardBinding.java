/*
 * Binds a chart card to a VeryChartData item: setData stores it, and executeBindings fills a line
 * chart and three text views from the item and its type. A fourth text view follows the item's
 * selectedValue LiveData. An icon click reaches _internalCallbackOnClick, which runs the item's
 * info event. mDirtyFlags uses 0x1 for a LiveData change, 0x2 for new data and 0x4 for a full
 * invalidation. Each entry point only sets bits and requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.veryprotetti.ReportVeryProtettiFragment.VeryChartData;
import it.dalvara.dea.view.veryprotetti.ReportVeryProtettiFragment.VeryProtettiType;

import app.binding.BindingAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ReportCardBinding extends ReportVeryProtettiBinding implements app.click.ClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only container_title has an id without an expression; it lands at index 7 of the 8-slot
     * bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_title, 7);
    }
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Created once in the constructor with this binding as its target and id 1, and installed on
     * the icon only on full invalidations.
     */
    @Nullable
    public final android.view.View.OnClickListener callback;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ReportCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }
    public ReportCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.icon.setTag(null);
        this.chart.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.titleView.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        callback = new app.click.ClickListener(this, 1);
        // Runs after the listener is created, so the first binding pass can install it on the
        // icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit sets the icon listener below, so the listener is installed at
                // construction and on later full invalidations, never by 0x1 or 0x2.
                mDirtyFlags = 0x4L;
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
        // Any id other than 21 is declined with false.
        if (21 == variableId) {
            setData((VeryChartData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable VeryChartData Data) {
        // Replaces the item; slot 0 keeps observing the old item's selectedValue until the next
        // binding pass registers the new one.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DataTitle, int fieldId) {
        // Only fieldId 0 raises 0x1; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        java.lang.String dataSubtitle = null;
        VeryChartData data = this.data;
        java.lang.String titleValValue = null;
        java.lang.String dataTitle = null;
        VeryProtettiType titleVal = null;
        java.lang.String dataLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> dataTitle1 = null;

        // Example: setData sets 0x2, so slot 0 is registered to the new item's selectedValue and
        // the type and label are read again. The chart and three labels are then rewritten, and
        // title takes the LiveData's current value. A later LiveData change (0x1) rewrites title
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.selectedValue
                    dataTitle1 = data.getSelectedValue();
                }
            updateLiveDataRegistration(0, dataTitle1);

            if ((dirtyFlags & 0x6L) != 0) {
                    if (data != null) {
                        // read data.type
                        titleVal = data.getType();
                        // read data.label
                        dataLabel = data.getLabel();
                    }

                    // A null type leaves the subtitle and type title null even when the item
                    // itself is set.
                    if (titleVal != null) {
                        // read data.type.subtitle
                        dataSubtitle = titleVal.getSubtitle();
                        // read data.type.title
                        dataTitle = titleVal.getTitle();
                    }
            }

                if (dataTitle1 != null) {
                    // read data.title.getValue()
                    titleValValue = dataTitle1.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.icon.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter receives the whole item, which is null when no data is bound.
            BindingAdapters.setLineChartData(this.chart, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, dataLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the item at click time, so the event comes from the data bound when the click
        // happens; sourceId and the clicked view are not used.
        VeryChartData data = this.data;

        boolean dataJavaLangObjectNull = false;

        dataJavaLangObjectNull = (data) != (null);
        // A null item or a null infoEvent makes the click do nothing.
        if (dataJavaLangObjectNull) {

            Function0<Unit> infoEvent = data.getInfoEvent();
            if (infoEvent != null) {
                infoEvent.invoke();
            }
        }
    }
}
