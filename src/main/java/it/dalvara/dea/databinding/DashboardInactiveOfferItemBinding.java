/*
 * Declares the binding base for an inactive offer item: public handles to its title, subtitle and
 * status text views and a @Bindable offerItem variable. The constructor only stores view
 * references and passes the observed-field count on to ViewDataBinding.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.pager.OfferItem;

public abstract class DashboardInactiveOfferItemBinding extends ViewDataBinding {

    @Bindable
    public OfferItem offerItem;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final TextView subtitleView;


    public DashboardInactiveOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ConstraintLayout inactiveView, AppCompatTextView title,
                                             TextView logoView, TextView subtitle, TextView subtitle2, TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the six view parameters only title, subtitle and status are stored; subtitle, not
        // subtitle2, fills subtitleView.
        this.titleView = title;
        this.subtitleView = subtitle;
        this.statusView = status;
    }
}
