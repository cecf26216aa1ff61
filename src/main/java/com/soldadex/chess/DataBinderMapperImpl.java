/*
 * Maps data binding lookups for this module onto shared tables: BR ids become names through
 * KeyNames.keys, and layout tags become ids through CacheMap.layoutIds. Both getDataBinder
 * overloads only check the view tag and then return null. Binders come from the six dependency
 * mappers that collectDependencies lists.
 */
package com.soldadex.chess;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import config.CacheMap;
import config.KeyNames;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper of the app module. The module has no binding layouts of its own;
 * the mappers of its dependencies are listed in {@link #collectDependencies()}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id. SparseIntArray.get returns 0 for a missing key, so only entries stored
   * with a positive value make the getDataBinder overloads demand a tag.
   */
  public static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call; the capacity of 6 matches the six mappers added below, in
    // this order.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(6);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.ralbenex.accountservices.DataBinderMapperImpl());
    dependencies.add(new com.ralbenex.accountservices.logic.DataBinderMapperImpl());
    dependencies.add(new com.ralbenex.accountservices.ui.DataBinderMapperImpl());
    dependencies.add(new com.ralbenex.base.DataBinderMapperImpl());
    dependencies.add(new com.ralbenex.commonbase.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public final String convertBrIdToString(int localizedId) {
    return (String) KeyNames.keys.get(localizedId);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int localizedId) {

    final int id = viewTagIds.get(localizedId);
    if (id > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int localizedId) {

    // Returning early keeps views[0] below from throwing on a null or empty array; only the first
    // view's tag is checked.
    if (views == null || views.length == 0) {
      return null;
    }
    final int id = viewTagIds.get(localizedId);
    if (id > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0, and checking the boxed value avoids an unboxing
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = (Integer) CacheMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

}
