/*
 * Maps this module's eighteen layouts to their binding classes in both directions.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a local index from 1 to 18.
 * getDataBinder switches on that index, checks the root view's tag and builds the matching Impl.
 * InnerLayoutIdLookup goes the other way, from a tag string to a resource id, for getLayoutId.
 * InnerBrLookup turns bindable-variable ids into names, and collectDependencies lists the mappers
 * of other packages. The two layout tables and the switch must list the same layouts with the same
 * tags, or a layout resolves one way but not the other.
 */
package com.jalbero.koutu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbero.koutu.databinding.ActivityImageExplainBindingImpl;
import com.jalbero.koutu.databinding.ActivityImageMattingLoadingBindingImpl;
import com.jalbero.koutu.databinding.ActivityImageMattingResultBindingImpl;
import com.jalbero.koutu.databinding.ActivityImageResultBindingImpl;
import com.jalbero.koutu.databinding.ActivityLeadBindingImpl;
import com.jalbero.koutu.databinding.ActivityLoginBindingImpl;
import com.jalbero.koutu.databinding.ActivityMainBindingImpl;
import com.jalbero.koutu.databinding.ActivityTemplatePreviewBindingImpl;
import com.jalbero.koutu.databinding.DialogLoadingBindingImpl;
import com.jalbero.koutu.databinding.DialogUnSaveBindingImpl;
import com.jalbero.koutu.databinding.FragmentHomeBindingImpl;
import com.jalbero.koutu.databinding.FragmentMineBindingImpl;
import com.jalbero.koutu.databinding.FragmentTemplateBindingImpl;
import com.jalbero.koutu.databinding.FragmentVipBindingImpl;
import com.jalbero.koutu.databinding.ItemHomeTemplateBindingImpl;
import com.jalbero.koutu.databinding.ItemHorizontalTemplateBindingImpl;
import com.jalbero.koutu.databinding.ItemTabCategoryBindingImpl;
import com.jalbero.koutu.databinding.ItemVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of these layouts". Each index here must match a case label in getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18); static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_explain, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_matting_loading, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_matting_result, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_result, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_preview, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_un_save, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_template, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_template, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_category, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, 18);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home gives 11, so case 11 requires the tag
    // "layout/fragment_home_0" and returns a FragmentHomeBindingImpl. An id that is not in the
    // table gives 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked, so it fails here rather than
      // binding views by guess.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag exactly, including the "_0" suffix. A tag that belongs to
      // another layout throws IllegalArgumentException rather than returning null.
      switch(localizedLayoutId) {
        case  1:
          if ("layout/activity_image_explain_0".equals(tag)) {
            return new ActivityImageExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_explain is invalid. Received: " + tag);
        case  2:
          if ("layout/activity_image_matting_loading_0".equals(tag)) {
            return new ActivityImageMattingLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_matting_loading is invalid. Received: " + tag);
        case  3:
          if ("layout/activity_image_matting_result_0".equals(tag)) {
            return new ActivityImageMattingResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_matting_result is invalid. Received: " + tag);
        case  4:
          if ("layout/activity_image_result_0".equals(tag)) {
            return new ActivityImageResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_result is invalid. Received: " + tag);
        case  5:
          if ("layout/activity_lead_0".equals(tag)) {
            return new ActivityLeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead is invalid. Received: " + tag);
        case  6:
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        case  7:
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case  8:
          if ("layout/activity_template_preview_0".equals(tag)) {
            return new ActivityTemplatePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_preview is invalid. Received: " + tag);
        case  9:
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        case  10:
          if ("layout/dialog_un_save_0".equals(tag)) {
            return new DialogUnSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_un_save is invalid. Received: " + tag);
        case  11:
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        case  12:
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        case  13:
          if ("layout/fragment_template_0".equals(tag)) {
            return new FragmentTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template is invalid. Received: " + tag);
        case  14:
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        case  15:
          if ("layout/item_home_template_0".equals(tag)) {
            return new ItemHomeTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_template is invalid. Received: " + tag);
        case  16:
          if ("layout/item_horizontal_template_0".equals(tag)) {
            return new ItemHorizontalTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_template is invalid. Received: " + tag);
        case  17:
          if ("layout/item_tab_category_0".equals(tag)) {
            return new ItemTabCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_category is invalid. Received: " + tag);
        case  18:
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP; the tag is never read in
    // that case, so an untagged view of such a layout does not throw.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With a null or empty array there is no first tag to check, so null comes back before the
    // layout lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The switch below has no cases, so a known layout with a
      // tag still ends at return null, and one without a tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Null and unknown tags both give 0. HashMap.get yields null for a missing key, which is
    // turned into 0 rather than unboxed. For example, "layout/item_vip_0" returns
    // R.layout.item_vip.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0..12, so unknown ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below, and each call builds new instances of
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first entry is the library's base-adapters mapper; the other seven come from other
    // packages of the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.qqlogin.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexes 0..12 must agree with the constants in BR.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 13 matches the entries 0 through 12 filled below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Entry 0, "_all", is the id that field-change callbacks such as onChangeViewModelImgId in
      // ActivityImageExplainBindingImpl compare against to mean that the whole observed object
      // changed.
      sKeys.put(0, "_all");
      sKeys.put(1, "currentTime");
      sKeys.put(2, "data");
      sKeys.put(3, "loadMoreState");
      sKeys.put(4, "onClickBack");
      sKeys.put(5, "onClickJump");
      sKeys.put(6, "onClickLisener");
      sKeys.put(7, "onClickListener");
      sKeys.put(8, "page");
      sKeys.put(9, "startTime");
      sKeys.put(10, "templateViewModel");
      sKeys.put(11, "url");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder. Each key is the exact tag string accepted there,
   * and each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local index.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Must hold the same 18 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings checked
     * in getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_image_explain_0", com.jalbero.koutu.R.layout.activity_image_explain);
      sKeys.put("layout/activity_image_matting_loading_0", com.jalbero.koutu.R.layout.activity_image_matting_loading);
      sKeys.put("layout/activity_image_matting_result_0", com.jalbero.koutu.R.layout.activity_image_matting_result);
      sKeys.put("layout/activity_image_result_0", com.jalbero.koutu.R.layout.activity_image_result);
      sKeys.put("layout/activity_lead_0", com.jalbero.koutu.R.layout.activity_lead);
      sKeys.put("layout/activity_login_0", com.jalbero.koutu.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.jalbero.koutu.R.layout.activity_main);
      sKeys.put("layout/activity_template_preview_0", com.jalbero.koutu.R.layout.activity_template_preview);
      sKeys.put("layout/dialog_loading_0", com.jalbero.koutu.R.layout.dialog_loading);
      sKeys.put("layout/dialog_un_save_0", com.jalbero.koutu.R.layout.dialog_un_save);
      sKeys.put("layout/fragment_home_0", com.jalbero.koutu.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.jalbero.koutu.R.layout.fragment_mine);
      sKeys.put("layout/fragment_template_0", com.jalbero.koutu.R.layout.fragment_template);
      sKeys.put("layout/fragment_vip_0", com.jalbero.koutu.R.layout.fragment_vip);
      sKeys.put("layout/item_home_template_0", com.jalbero.koutu.R.layout.item_home_template);
      sKeys.put("layout/item_horizontal_template_0", com.jalbero.koutu.R.layout.item_horizontal_template);
      sKeys.put("layout/item_tab_category_0", com.jalbero.koutu.R.layout.item_tab_category);
      sKeys.put("layout/item_vip_0", com.jalbero.koutu.R.layout.item_vip);
    }
  }
}
