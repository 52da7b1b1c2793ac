/*
 * Base binding for the username-recovery layout. It holds final references to a container, two
 * guidelines, a text input with its edit field, two text views and two buttons, and passes the
 * binding component, root and local-field count up to ViewDataBinding. A generated subclass finds
 * these views in the inflated layout and calls the constructor; there are no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RecoverUsernameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton confirmButton;

    /**
     * Only stores the references. Any casting of the views happens in the subclass before this
     * constructor is called.
     */
    public RecoverUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , Guideline startGuideline
        , Guideline endGuideline
        , TextInputLayout inputLayout
        , TextInputEditText inputEdit
        , AppCompatTextView labelText
        , AppCompatTextView hintText
        , AppCompatButton cancelButton
        , AppCompatButton confirmButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.labelText = labelText;
        this.hintText = hintText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

}
