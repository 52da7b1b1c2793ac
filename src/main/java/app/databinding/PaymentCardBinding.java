/*
 * Wraps a payment-card layout whose root is a CheckableLayout holding a label and three card-brand
 * icons. bind looks up each child by id and either builds the binding or throws an error naming
 * the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.very.mobile.R;
import it.dalvara.dea.widget.CheckableLayout;

public final class PaymentCardBinding implements ViewBinding {
    @NonNull
    public final CheckableLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final AppCompatImageView mastercardIcon;

    @NonNull
    public final AppCompatImageView postepayIcon;

    @NonNull
    public final AppCompatImageView visaIcon;

    /**
     * Keeps the views exactly as passed; bind is the path that checks they exist.
     */
    public PaymentCardBinding(@NonNull CheckableLayout rootView, @NonNull TextView label,
            @NonNull AppCompatImageView mastercardIcon, @NonNull AppCompatImageView postepayIcon,
            @NonNull AppCompatImageView visaIcon) {
        this.rootView = rootView;
        this.label = label;
        this.mastercardIcon = mastercardIcon;
        this.postepayIcon = postepayIcon;
        this.visaIcon = visaIcon;
    }

    @Override
    @NonNull
    public CheckableLayout getRoot() {
        return rootView;
    }

    /**
     * Children are checked in the order label, mastercard, postepay, visa, so with two missing the
     * error names the earlier one. The found views are used only once all four exist.
     */
    @NonNull
    public static PaymentCardBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.mastercard;
            AppCompatImageView mastercardIcon = ViewBindings.findChildViewById(rootView, id);
            if (mastercardIcon == null) {
                break missingId;
            }

            id = R.id.postepay;
            AppCompatImageView postepayIcon = ViewBindings.findChildViewById(rootView, id);
            if (postepayIcon == null) {
                break missingId;
            }

            id = R.id.visa;
            AppCompatImageView visaIcon = ViewBindings.findChildViewById(rootView, id);
            if (visaIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a CheckableLayout, and it
            // happens only after all children are found.
            return new PaymentCardBinding((CheckableLayout) rootView, label, mastercardIcon,
                    postepayIcon, visaIcon);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
