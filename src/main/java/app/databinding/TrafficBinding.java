/*
 * Holds references to a traffic screen's views and one bindable TrafficViewModel, and leaves
 * setTrafficViewModel and the binding logic to subclasses. The views are six action buttons plus a
 * cancel button, two custom text inputs with separate TextInputLayout fields, three linear
 * layouts, two radio buttons, an info text and a divider. Each view is passed into the constructor
 * once and kept in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import it.dalvara.dea.view.traffic.TrafficViewModel;
import it.dalvara.dea.widget.CustomTextInput;

public abstract class TrafficBinding extends ViewDataBinding {
    @Bindable
    public TrafficViewModel mTrafficViewModel;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final AppCompatButton tertiaryButton;

    @NonNull
    public final AppCompatButton fourthButton;

    /**
     * firstInput and secondInput are CustomTextInput views; they are distinct from
     * firstInputLayout and secondInputLayout, which are the Material TextInputLayout fields below.
     */
    @NonNull
    public final CustomTextInput firstInput;

    @NonNull
    public final CustomTextInput secondInput;

    @NonNull
    public final AppCompatButton fifthButton;

    @NonNull
    public final AppCompatButton sixthButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final LinearLayoutCompat firstLayout;

    @NonNull
    public final LinearLayoutCompat secondLayout;

    @NonNull
    public final LinearLayoutCompat thirdLayout;

    @NonNull
    public final AppCompatRadioButton firstRadio;

    @NonNull
    public final AppCompatRadioButton secondRadio;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final TextInputLayout secondInputLayout;

    /**
     * Typed as a plain View, so only generic View operations are available on it without a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * Parameters arrive in the same order the fields are declared. Several share a type, such as
     * the seven AppCompatButtons, two CustomTextInputs and three LinearLayoutCompats, so a swapped
     * argument in a subclass would still compile but bind the wrong view.
     */
    public TrafficBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton primaryButton, AppCompatButton secondaryButton,
            AppCompatButton tertiaryButton, AppCompatButton fourthButton,
            CustomTextInput firstInput, CustomTextInput secondInput,
            AppCompatButton fifthButton, AppCompatButton sixthButton, AppCompatButton cancelButton,
            LinearLayoutCompat firstLayout, LinearLayoutCompat secondLayout,
            LinearLayoutCompat thirdLayout, AppCompatRadioButton firstRadio,
            AppCompatRadioButton secondRadio, TextInputLayout firstInputLayout,
            AppCompatTextView infoText, TextInputLayout secondInputLayout, View dividerView) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.fourthButton = fourthButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.cancelButton = cancelButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.firstInputLayout = firstInputLayout;
        this.infoText = infoText;
        this.secondInputLayout = secondInputLayout;
        this.dividerView = dividerView;
    }

    /**
     * Subclasses implement this to store the view model and schedule the rebind that pushes it to
     * the views.
     */
    public abstract void setTrafficViewModel(@Nullable TrafficViewModel trafficViewModel);
}
