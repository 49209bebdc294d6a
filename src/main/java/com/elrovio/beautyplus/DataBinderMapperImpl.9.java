package com.elrovio.beautyplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps global R.layout ids to local ids starting at 1. Its value decides which group method
   * getDataBinder calls.
   */
  private static final SparseIntArray layoutIdMap;

  private static final int LAYOUT_INDEX_3 = 3;

  private static final int LAYOUT_INDEX_4 = 4;

  private static final int LAYOUT_INDEX_5 = 5;

  private static final int LAYOUT_INDEX_6 = 6;

  private static final int LAYOUT_INDEX_7 = 7;

  /**
   * Builds the binding for local layout ids 301 to 313, the seventh block of 50 chosen by
   * getDataBinder.
   */
  private final ViewDataBinding createGroupSevenBinder(DataBindingComponent component, View root,
      int id, Object tag) {
    // Every exit below, whether a return or a throw, calls ANRTrace.a(22856) first, so each e call
    // stays paired with exactly one a call. A new case must keep that pairing.
    ANRTrace.e(22856);
    // Each case checks the root tag as well as the id, so a layout id reaching this method with a
    // foreign tag throws instead of building the wrong binding class. Ids outside 301 to 313 fall
    // through and return null.
    switch(id)  {
      case  301: {
        if ("layout/nearby_item_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.NameDividerItemBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        // The exception is built before ANRTrace.a is called and thrown after it, so the trace is
        // closed even on this failure path.
        IllegalArgumentException exception = new IllegalArgumentException("The tag for nearby_item is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      case  302: {
        if ("layout/onboarding_text_pannel_layout_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.TitleContentBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for onboarding_text_pannel_layout is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      case  303: {
        if ("layout/puzzle_activity_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.PuzzleActivityBinding2(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for puzzle_activity is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      case  304: {
        if ("layout/share_new_fragment_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.ShareDialogBindingImpl(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for share_new_fragment is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      case  305: {
        if ("layout/sticker_guider_layout_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.CommonDialogVideoBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for sticker_guider_layout is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      case  306: {
        if ("layout/text_edit_page_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.TextEditBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for text_edit_page is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      case  307: {
        if ("layout/text_page_layout_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.TitleContentBinding2(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for text_page_layout is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      case  308: {
        if ("layout/text_tab_layout_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.TextTabLayoutBinding2(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for text_tab_layout is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      case  309: {
        if ("layout/video_cover_gesture_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.FrameBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for video_cover_gesture is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      case  310: {
        if ("layout/video_cover_video_controll_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.VideoControlBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for video_cover_video_controll is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      case  311: {
        if ("layout/video_cover_video_title_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.TitleBarBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for video_cover_video_title is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      case  312: {
        if ("layout/view_layer_select_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.LayerManageBindingImpl(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for view_layer_select is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      case  313: {
        if ("layout/view_process_share_link_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.ShareProgressBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for view_process_share_link is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
    }
    // This is reached only for ids not in 301 to 313, and the caller passes the null on unchanged.
    ANRTrace.a(22856);
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ANRTrace.e(22860);
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvozo.lib_common.DataBinderMapperImpl());
    ANRTrace.a(22860);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    ANRTrace.e(22859);
    String tmpVar = InnerBrLookup.sKeys.get(localId);
    ANRTrace.a(22859);
    return tmpVar;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
    ANRTrace.e(22857);
    // SparseIntArray.get returns 0 for an unmapped layout id, so only ids registered in
    // layoutIdMap pass the positive check below. Any other id returns null, which leaves the
    // lookup to the mappers from collectDependencies.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = root.getTag();
      // The tag is compared against "layout/<name>_0" strings in the group methods, so an untagged
      // root is rejected here with a RuntimeException rather than reported as an invalid tag.
      if(tag == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        ANRTrace.a(22857);
        throw exception;
      }
      // Binders are split into groups of 50 local layout ids each
      switch((localizedLayoutId - 1) / 50) {
        case  0: {
          ViewDataBinding tmpBind1 = createBinding(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind1;
        }
        case  1: {
          ViewDataBinding tmpBind2 = createBindingForTag(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind2;
        }
        case  2: {
          ViewDataBinding tmpBind3 = createBindingForLayout(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind3;
        }
        case  3: {
          ViewDataBinding tmpBind4 = inflateBinding(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind4;
        }
        case  4: {
          ViewDataBinding tmpBind5 = createBinding2(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind5;
        }
        case  5: {
          ViewDataBinding tmpBind6 = bindLayout(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind6;
        }
        case  6: {
          ViewDataBinding tmpBind7 = createGroupSevenBinder(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind7;
        }
        default:
          break;
      }
    }
    ANRTrace.a(22857);
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    ANRTrace.e(22857);
    // A null or empty array returns null before views[0] is read, so there is no index failure.
    if(views == null || views.length == 0) {
      ANRTrace.a(22857);
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        ANRTrace.a(22857);
        throw exception;
      }
    }
    ANRTrace.a(22857);
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    ANRTrace.e(22858);
    if(tag == null) {
      ANRTrace.a(22858);
      return 0;
    }
    Integer tmpVar = InnerLayoutIdLookup.sKeys.get(tag);
    int intResult = tmpVar == null ? 0 : tmpVar;
    ANRTrace.a(22858);
    return intResult;
  }

  /**
   * Maps "layout/<name>_0" tags to R.layout ids. It is loaded on first use from getLayoutId, so
   * its static block runs only once. The initial capacity of 13 is smaller than the 19 entries, so
   * the map resizes while it is filled, which does not change lookups.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(13);

    static {
      ANRTrace.e(1308);
      sKeys.put("layout/announce_dialog_0", R.layout.announce_dialog);
      sKeys.put("layout/avatar_frame_material_layout_0", R.layout.avatar_frame_material_layout);
      sKeys.put("layout/common_dialog_video_0", R.layout.common_dialog_video);
      sKeys.put("layout/custom_capture_preview_0", R.layout.custom_capture_preview);
      sKeys.put("layout/human_moved_areas_layout_0", R.layout.human_moved_areas_layout);
      sKeys.put("layout/layer_manage_0", R.layout.layer_manage);
      sKeys.put("layout/nearby_item_0", R.layout.nearby_item);
      sKeys.put("layout/onboarding_text_pannel_layout_0", R.layout.onboarding_text_pannel_layout);
      sKeys.put("layout/puzzle_activity_0", R.layout.puzzle_activity);
      sKeys.put("layout/share_new_fragment_0", R.layout.share_new_fragment);
      sKeys.put("layout/sticker_guider_layout_0", R.layout.sticker_guider_layout);
      sKeys.put("layout/text_edit_page_0", R.layout.text_edit_page);
      sKeys.put("layout/text_page_layout_0", R.layout.text_page_layout);
      sKeys.put("layout/text_tab_layout_0", R.layout.text_tab_layout);
      sKeys.put("layout/video_cover_gesture_0", R.layout.video_cover_gesture);
      sKeys.put("layout/video_cover_video_controll_0", R.layout.video_cover_video_controll);
      sKeys.put("layout/video_cover_video_title_0", R.layout.video_cover_video_title);
      sKeys.put("layout/view_layer_select_0", R.layout.view_layer_select);
      sKeys.put("layout/view_process_share_link_0", R.layout.view_process_share_link);
      ANRTrace.a(1308);
    }
  }

  /**
   * Maps BR field ids 0 to 15 to their names for convertBrIdToString. Id 0 is "_all". Its static
   * block runs on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(16);

    static {
      ANRTrace.e(1307);
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "button");
      sKeys.put(3, "data");
      sKeys.put(4, "filter");
      sKeys.put(5, "fragment");
      sKeys.put(6, "group");
      sKeys.put(7, "internalMeepo");
      sKeys.put(8, "isEurope");
      sKeys.put(9, "isEuropeByUser");
      sKeys.put(10, "noSim");
      sKeys.put(11, "overseasMeepo");
      sKeys.put(12, "showLoading");
      sKeys.put(13, "title");
      sKeys.put(14, "video");
      sKeys.put(15, "viewHolder");
      ANRTrace.a(1307);
    }
  }
}
