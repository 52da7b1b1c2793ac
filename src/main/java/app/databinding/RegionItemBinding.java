package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.roaming.CountryRegion;

/**
 * Base of the continent row's binding (continent_row), written from its subclass RegionBinding:
 * the row and its name, and the region it shows.
 */
public abstract class RegionItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout regionLayout;
  @NonNull
  public final TextView continentName;
  @Bindable
  @Nullable
  public CountryRegion mViewModel;

  public RegionItemBinding(Object bindingComponent, View root, int localFieldCount,
      RelativeLayout regionLayout, TextView continentName) {
    super(bindingComponent, root, localFieldCount);
    this.regionLayout = regionLayout;
    this.continentName = continentName;
  }
}
