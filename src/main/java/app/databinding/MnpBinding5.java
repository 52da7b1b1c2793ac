/*
 * Holds the views of an Mnp layout as public final fields: a title, an icon, two column
 * containers, a description, confirm and cancel buttons and a card. It also holds a bindable
 * viewModel. A concrete subclass passes the mapped views through the constructor and implements
 * setViewModel, the only abstract method here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MnpBinding5 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final android.widget.LinearLayout firstColumn;
    @NonNull
    public final android.widget.LinearLayout secondColumn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    // variables
    @Bindable
    public it.dalvara.dea.view.mnp.MnpViewModel viewModel;

    public MnpBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , android.widget.LinearLayout firstColumn
        , android.widget.LinearLayout secondColumn
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , androidx.appcompat.widget.AppCompatButton cancelButton
        , androidx.cardview.widget.CardView cardView
    ) {
        // The local field count comes from the subclass and sizes the observer slots kept by
        // ViewDataBinding. The views are stored as given and, being final, are never replaced
        // after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.firstColumn = firstColumn;
        this.secondColumn = secondColumn;
        this.descriptionText = descriptionText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.cardView = cardView;
    }
    public abstract void setViewModel(@Nullable it.dalvara.dea.view.mnp.MnpViewModel viewModel);

}
