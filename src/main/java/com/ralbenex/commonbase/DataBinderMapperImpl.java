/*
 * Tells the data binding runtime how to build the binding for the bgas_dialog_load layout and
 * answers its tag and BR-id lookups. LAYOUT_IDS turns a resource id into a small local constant,
 * and getDataBinder checks the root view's tag before it creates BgasDialogLoadBindingImpl.
 * collectDependencies returns the base adapters mapper so the runtime consults it as well. The
 * nested holder maps answer getLayoutId and convertBrIdToString, giving 0 or null when nothing
 * matches.
 */
package com.ralbenex.commonbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.commonbase.databinding.BgasDialogLoadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BGASDIALOGLOAD = 1;

  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(R.layout.bgas_dialog_load, LAYOUT_BGASDIALOGLOAD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so any layout not registered here
    // skips the block and gets null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag is treated as an error rather than as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BGASDIALOGLOAD: {
          // Only the exact tag "layout/bgas_dialog_load_0" is accepted; any other tag on this
          // layout throws instead of returning null.
          if ("layout/bgas_dialog_load_0".equals(tag)) {
            return new BgasDialogLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bgas_dialog_load is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // The tag is checked as in the single-view overload, but no case builds a binding, so a
    // registered layout still ends in null.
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
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.LAYOUT_ID_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, so any other id returns null from SparseArray.get.
    return BrIdHolder.BR_NAMES.get(localId);
  }

  public static class BrIdHolder {
    static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

    static {
      BR_NAMES.put(0, "_all");
    }

    private BrIdHolder() {}
  }

  public static class LayoutIdHolder {
    static final HashMap<String, Integer> LAYOUT_ID_BY_NAME = new HashMap<String, Integer>(1);

    static {
      LAYOUT_ID_BY_NAME.put("layout/bgas_dialog_load_0", R.layout.bgas_dialog_load);
    }

    private LayoutIdHolder() {}
  }
}
