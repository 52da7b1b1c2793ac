/*
 * Declares the error screen binding, whose only exposed view is the close button. It takes no view
 * model.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TalbeBexErrorFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button closeButton;

    public TalbeBexErrorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button errorCloseCO
        , ImageView errorImageCO
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.appcompat.widget.AppCompatTextView textErrorCO
        , androidx.appcompat.widget.AppCompatTextView titleErrorCO
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field takes the errorCloseCO argument, the first view parameter.
        this.closeButton = errorCloseCO;
    }
}
