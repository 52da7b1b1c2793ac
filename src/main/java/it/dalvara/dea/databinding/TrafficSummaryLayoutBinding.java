/*
 * Abstract data binding base for a two-text-view summary layout; its constructor only forwards the
 * root and local field count.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TrafficSummaryLayoutBinding extends androidx.databinding.ViewDataBinding {

    public TrafficSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView periodLabel
        , TextView periodValue
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
