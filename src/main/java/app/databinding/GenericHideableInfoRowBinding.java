/*
 * Holds the views of a row with a label, a text input field and its wrapping layout, plus two
 * bindable strings, mFirstText and mSecondText. A subclass passes the views to the constructor and
 * implements the two abstract setters, which store the strings and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class GenericHideableInfoRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @NonNull
    public final TextInputEditText inputEditText;
    @NonNull
    public final TextInputLayout inputLayout;
    /**
     * Filled by the subclass setters; a binding pass writes them into the label and the input
     * field.
     */
    @Bindable
    public String mFirstText;
    @Bindable
    public String mSecondText;

    public GenericHideableInfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , TextView label
                                            , TextInputEditText inputEditText
                                            , TextInputLayout inputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }

    public abstract void setFirstText(@Nullable String firstText);

    public abstract void setSecondText(@Nullable String secondText);

}
