/*
 * Binds a checkable list row by looking up its label and image children by id under a given root
 * view. bind checks each required child in turn and throws with the resource name of the first one
 * it cannot find.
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

public final class PaypalItemBinding implements ViewBinding {
  @NonNull
  public final CheckableLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatImageView paypalImage;

  public PaypalItemBinding(@NonNull CheckableLayout root, @NonNull TextView label,
      @NonNull AppCompatImageView paypalImage) {
    this.root = root;
    this.label = label;
    this.paypalImage = paypalImage;
  }

  @Override
  @NonNull
  public CheckableLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaypalItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break the id left in place is the one that
    // was missing.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.paypal_image;
      AppCompatImageView paypalImage = ViewBindings.findChildViewById(rootView, id);
      if (paypalImage == null) {
        break missingId;
      }

      // rootView itself must be a CheckableLayout, or this cast throws ClassCastException.
      return new PaypalItemBinding((CheckableLayout) rootView, label, paypalImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
