/*
 * Declares the binding type for the suspended-line card. Its constructor takes the card container,
 * title, message and link views but keeps none of them as fields.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardLineSuspendedBinding extends ViewDataBinding {

    public DashboardLineSuspendedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView lineSuspendedCardContainer, TextView lineSuspendedLink, TextView lineSuspendedMessage
        , TextView lineSuspendedTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
