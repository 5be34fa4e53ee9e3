/*
 * Maps layout resources and root-view tags to data-binding classes for nine viewholder layouts.
 * getDataBinder turns an R.layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag against the expected "layout/<name>_0" string, and builds the matching
 * binding. getLayoutId does the reverse lookup from tag to layout, and convertBrIdToString turns
 * binding-variable ids into names. collectDependencies adds the base-adapters mapper so its
 * bindings can also be resolved.
 */
package com.valrovan.asapcar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrovan.asapcar.databinding.ViewholderEmptyLeftBindingImpl;
import com.valrovan.asapcar.databinding.ViewholderEmptyLeftListCarBindingImpl;
import com.valrovan.asapcar.databinding.ViewholderEmptyTopBindingImpl;
import com.valrovan.asapcar.databinding.ViewholderItemCarBindingImpl;
import com.valrovan.asapcar.databinding.ViewholderItemPlaceBindingImpl;
import com.valrovan.asapcar.databinding.ViewholderItemPlaceSearchBindingImpl;
import com.valrovan.asapcar.databinding.ViewholderItemPlaceSearchShortTermBindingImpl;
import com.valrovan.asapcar.databinding.ViewholderItemTripBindingImpl;
import com.valrovan.asapcar.databinding.ViewholderItemTripStatusNBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means the layout is not one of these nine.
   */
  private static final int LAYOUT_VIEWHOLDEREMPTYLEFT = 1;

  private static final int LAYOUT_VIEWHOLDEREMPTYLEFTLISTCAR = 2;

  private static final int LAYOUT_VIEWHOLDEREMPTYTOP = 3;

  private static final int LAYOUT_VIEWHOLDERITEMCAR = 4;

  private static final int LAYOUT_VIEWHOLDERITEMPLACE = 5;

  private static final int LAYOUT_VIEWHOLDERITEMPLACESEARCH = 6;

  private static final int LAYOUT_VIEWHOLDERITEMPLACESEARCHSHORTTERM = 7;

  private static final int LAYOUT_VIEWHOLDERITEMTRIP = 8;

  private static final int LAYOUT_VIEWHOLDERITEMTRIPSTATUSN = 9;

  /**
   * Keyed by R.layout id, with one entry for each of the nine layouts; the value is the local id
   * that the switch in getDataBinder uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_empty_left, LAYOUT_VIEWHOLDEREMPTYLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_empty_left_list_car, LAYOUT_VIEWHOLDEREMPTYLEFTLISTCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_empty_top, LAYOUT_VIEWHOLDEREMPTYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_item_car, LAYOUT_VIEWHOLDERITEMCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_item_place, LAYOUT_VIEWHOLDERITEMPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_item_place_search, LAYOUT_VIEWHOLDERITEMPLACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_item_place_search_short_term, LAYOUT_VIEWHOLDERITEMPLACESEARCHSHORTTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_item_trip, LAYOUT_VIEWHOLDERITEMTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_item_trip_status_n, LAYOUT_VIEWHOLDERITEMTRIPSTATUSN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the tag check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws here, before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag. For example, viewholder_item_car with tag
      // "layout/viewholder_item_car_0" builds ViewholderItemCarBindingImpl, and any other tag
      // throws IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWHOLDEREMPTYLEFT: {
          if ("layout/viewholder_empty_left_0".equals(tag)) {
            return new ViewholderEmptyLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_empty_left is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREMPTYLEFTLISTCAR: {
          if ("layout/viewholder_empty_left_list_car_0".equals(tag)) {
            return new ViewholderEmptyLeftListCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_empty_left_list_car is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREMPTYTOP: {
          if ("layout/viewholder_empty_top_0".equals(tag)) {
            return new ViewholderEmptyTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_empty_top is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERITEMCAR: {
          if ("layout/viewholder_item_car_0".equals(tag)) {
            return new ViewholderItemCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_item_car is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERITEMPLACE: {
          if ("layout/viewholder_item_place_0".equals(tag)) {
            return new ViewholderItemPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_item_place is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERITEMPLACESEARCH: {
          if ("layout/viewholder_item_place_search_0".equals(tag)) {
            return new ViewholderItemPlaceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_item_place_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERITEMPLACESEARCHSHORTTERM: {
          if ("layout/viewholder_item_place_search_short_term_0".equals(tag)) {
            return new ViewholderItemPlaceSearchShortTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_item_place_search_short_term is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERITEMTRIP: {
          if ("layout/viewholder_item_trip_0".equals(tag)) {
            return new ViewholderItemTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_item_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERITEMTRIPSTATUSN: {
          if ("layout/viewholder_item_trip_status_n_0".equals(tag)) {
            return new ViewholderItemTripStatusNBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_item_trip_status_n is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag, or one not in the table, returns 0. For example, "layout/viewholder_item_trip_0"
    // gives R.layout.viewholder_item_trip.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Exactly one dependency is returned: the base-adapters mapper from the data-binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable id to name table. As a static nested class, it is filled on first access
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "empty");
      sKeys.put(2, "emptyLeft");
      sKeys.put(3, "item");
    }
  }

  /**
   * Tag to layout table. Its keys are the same strings that getDataBinder requires as root-view
   * tags, so the two lookups stay consistent.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/viewholder_empty_left_0", com.valrovan.asapcar.R.layout.viewholder_empty_left);
      sKeys.put("layout/viewholder_empty_left_list_car_0", com.valrovan.asapcar.R.layout.viewholder_empty_left_list_car);
      sKeys.put("layout/viewholder_empty_top_0", com.valrovan.asapcar.R.layout.viewholder_empty_top);
      sKeys.put("layout/viewholder_item_car_0", com.valrovan.asapcar.R.layout.viewholder_item_car);
      sKeys.put("layout/viewholder_item_place_0", com.valrovan.asapcar.R.layout.viewholder_item_place);
      sKeys.put("layout/viewholder_item_place_search_0", com.valrovan.asapcar.R.layout.viewholder_item_place_search);
      sKeys.put("layout/viewholder_item_place_search_short_term_0", com.valrovan.asapcar.R.layout.viewholder_item_place_search_short_term);
      sKeys.put("layout/viewholder_item_trip_0", com.valrovan.asapcar.R.layout.viewholder_item_trip);
      sKeys.put("layout/viewholder_item_trip_status_n_0", com.valrovan.asapcar.R.layout.viewholder_item_trip_status_n);
    }
  }
}
