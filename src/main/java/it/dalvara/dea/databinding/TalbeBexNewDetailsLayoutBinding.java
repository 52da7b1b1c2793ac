/*
 * Declares the typed view fields and the bindable view model for the new-details layout, which
 * shows a total and an old data amount inside a container.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

public abstract class TalbeBexNewDetailsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView totalGigaView;

    @NonNull
    public final AppCompatTextView oldGigaView;

    /**
     * The implementation's setViewModel writes this field, and it is read at the start of each
     * binding pass.
     */
    @Bindable
    public TalbeBexViewModel viewModel;

    /**
     * Only the container and the two text views are kept as fields.
     */
    public TalbeBexNewDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 LinearLayout container, LinearLayout roamingTrafficLayout, AppCompatTextView totalGigaView, AppCompatTextView oldGigaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.totalGigaView = totalGigaView;
        this.oldGigaView = oldGigaView;
    }
}
