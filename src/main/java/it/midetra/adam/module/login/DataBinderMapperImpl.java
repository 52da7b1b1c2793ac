/*
 * Tells the data binding runtime which binding class serves this module's layout. getDataBinder
 * maps the platform layout id to a local id, checks the root view's tag and builds the binding.
 * getLayoutId goes the other way, from tag to layout id, and convertBrIdToString turns variable
 * ids into names. Ids and tags that do not belong here give null or 0.
 */
package it.midetra.adam.module.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.login.databinding.ActivityBaseLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes, in the same form as the im
 * module's mapper. The module has one layout, activity_base_login.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, because SparseIntArray.get returns 0 for a layout of another module.
   */
  private static final int LAYOUT_ACTIVITYBASELOGIN = 1;

  /**
   * Sized for the single layout; any other layout id reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(it.midetra.adam.very.R.layout.activity_base_login, LAYOUT_ACTIVITYBASELOGIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the binding library's base adapters mapper as this mapper's only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The id of any other module's layout maps to 0, fails the check below and falls through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root is required here: an untagged view throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASELOGIN: {
          // Only this exact tag builds the binding; any other tag for this layout throws, and the
          // message includes the tag received.
          if ("layout/activity_base_login_0".equals(tag)) {
            return new ActivityBaseLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root form: null or empty input gives null; for this module's layout it still checks
    // the first view's tag, but it builds nothing and returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table gives null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Tag-to-layout table read by getLayoutId; the key is the tag getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_base_login_0", it.midetra.adam.very.R.layout.activity_base_login);
    }
  }

  /**
   * Local binding ids to property names. The layout binds only "activity" (BR.activity).
   */
  private static class InnerBrLookup {
    /**
     * Sized for its two entries, _all and activity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.activity, "activity");
    }
  }
}
