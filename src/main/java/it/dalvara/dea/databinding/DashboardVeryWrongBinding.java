/*
 * Abstract binding for a dashboard layout that exposes its refresh button, container and logout
 * button as final fields, filled in by a subclass constructor.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardVeryWrongBinding extends ViewDataBinding {
  // variables
  @NonNull
  public final android.widget.Button refreshButton;
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final android.widget.Button logoutButton;
  public DashboardVeryWrongBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button refreshButton, TextView confirmTalbeBexMessage,
    TextView confirmTalbeBexTitle, LinearLayout container, Button logoutButton) {
    // The base class receives the root view and the count of observed local fields, both supplied
    // by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshButton = refreshButton;
    this.container = container;
    this.logoutButton = logoutButton;
  }
}
