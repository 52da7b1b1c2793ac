/*
 * Declares the binding type for the payment info dialog. Its constructor receives the dialog's
 * views but keeps only the OK button, and subclasses supply setModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardInfoPaymentDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button btnOk;

    /**
     * The guideline, message, image and view2 arguments are accepted in the layout's order but are
     * not stored.
     */
    public DashboardInfoPaymentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnOk, androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.constraintlayout.widget.Guideline guidelineStart, TextView infoPaymentMessage
        , ImageView topImageView, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
    }

    public abstract void setModel(@Nullable DashboardViewModel model);

}
