/*
 * Abstract data-binding base that stores two TextViews and declares a bindable TrafficViewModel
 * field; it has no setter, so a concrete subclass binds the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.traffic.TrafficViewModel;

public abstract class TrafficBinding2 extends ViewDataBinding {
    @Bindable
    public TrafficViewModel viewModel;
    @NonNull
    public final TextView usedText;
    @NonNull
    public final TextView remainingText;

    /**
     * Both parameters are TextViews, so the compiler cannot catch a swap of usedText and
     * remainingText.
     */
    public TrafficBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView usedText, TextView remainingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.usedText = usedText;
        this.remainingText = remainingText;
    }

}
