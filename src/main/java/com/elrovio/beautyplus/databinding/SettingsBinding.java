/*
 * Binds the settings screen layout to the AppSettingBinding fields: a root LinearLayout plus sixty
 * child views, among them switches, text rows, containers and the title bar. The static block maps
 * each child's view id to a slot from 1 to 60. The public constructor has mapBindings fill a
 * 61-slot array, and the private one casts each slot into the parent constructor. invalidateAll
 * then sets the dirty flag and requests a rebind. executeBindings only clears the flag, since no
 * variable or observed field is bound, and hasPendingBindings reports whether that clear has
 * happened yet.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class SettingsBinding extends AppSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    ANRTrace.e(21640);
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are unique and run from 1 to 60 without gaps, and no id maps to 0 because slot
    // 0 holds the root. Adding a view means a new slot, a larger count in the constructor and a
    // new argument in the matching position of the parent constructor.
    sViewsWithIds.put(ResID.xtb, 1);
    sViewsWithIds.put(ResID.tv_test, 2);
    sViewsWithIds.put(ResID.fl_test_func_entrance, 3);
    sViewsWithIds.put(ResID.tv_test_func_entrance, 4);
    sViewsWithIds.put(ResID.switch_test_func_entrance, 5);
    sViewsWithIds.put(ResID.ll_pre_switch, 6);
    sViewsWithIds.put(ResID.switch_pre, 7);
    sViewsWithIds.put(ResID.ll_pre_release_switch, 8);
    sViewsWithIds.put(ResID.switch_formal_environment, 9);
    sViewsWithIds.put(ResID.ll_pre_iap_switch, 10);
    sViewsWithIds.put(ResID.switch_pre_iap, 11);
    sViewsWithIds.put(ResID.ll_ad_id, 12);
    sViewsWithIds.put(ResID.tv_ad_id, 13);
    sViewsWithIds.put(ResID.ll_test_location, 14);
    sViewsWithIds.put(ResID.btn_setting_location, 15);
    sViewsWithIds.put(ResID.switch_choose_country, 16);
    sViewsWithIds.put(ResID.ll_sub, 17);
    sViewsWithIds.put(ResID.vSubGracePeriod, 18);
    sViewsWithIds.put(ResID.view_divide4, 19);
    sViewsWithIds.put(ResID.tv_restore_purchases, 20);
    sViewsWithIds.put(ResID.tv_referral, 21);
    sViewsWithIds.put(ResID.bg_enhance_container, 22);
    sViewsWithIds.put(ResID.tv_enhance, 23);
    sViewsWithIds.put(ResID.switch_enhance, 24);
    sViewsWithIds.put(ResID.line_enhance, 25);
    sViewsWithIds.put(ResID.switch_remove_beverageacne, 26);
    sViewsWithIds.put(ResID.tv_gender, 27);
    sViewsWithIds.put(ResID.switch_gender, 28);
    sViewsWithIds.put(ResID.tv_auto_save, 29);
    sViewsWithIds.put(ResID.switch_auto_save, 30);
    sViewsWithIds.put(ResID.tv_water_mark, 31);
    sViewsWithIds.put(ResID.switch_water_mark, 32);
    sViewsWithIds.put(ResID.tv_water_mark_expalin, 33);
    sViewsWithIds.put(ResID.switch_mirror, 34);
    sViewsWithIds.put(ResID.switch_shutter_sound, 35);
    sViewsWithIds.put(ResID.tv_auto_save_ori, 36);
    sViewsWithIds.put(ResID.switch_auto_save_ori, 37);
    sViewsWithIds.put(ResID.tv_promotions2, 38);
    sViewsWithIds.put(ResID.switch_promotions, 39);
    sViewsWithIds.put(ResID.ll_image_resolution, 40);
    sViewsWithIds.put(ResID.tv_image_resolution, 41);
    sViewsWithIds.put(ResID.line_1, 42);
    sViewsWithIds.put(ResID.rl_sticker, 43);
    sViewsWithIds.put(ResID.tv_sticker, 44);
    sViewsWithIds.put(ResID.switch_sticker, 45);
    sViewsWithIds.put(ResID.tv_language, 46);
    sViewsWithIds.put(ResID.tv_trans_time, 47);
    sViewsWithIds.put(ResID.ll_clean_cache, 48);
    sViewsWithIds.put(ResID.tv_cache, 49);
    sViewsWithIds.put(ResID.tv_help_feedback, 50);
    sViewsWithIds.put(ResID.line_feedback, 51);
    sViewsWithIds.put(ResID.tv_rate_us, 52);
    sViewsWithIds.put(ResID.tv_find_us, 53);
    sViewsWithIds.put(ResID.iv_follow_tiktok, 54);
    sViewsWithIds.put(ResID.iv_follow_ins, 55);
    sViewsWithIds.put(ResID.iv_follow_twitter, 56);
    sViewsWithIds.put(ResID.iv_follow_facebook, 57);
    sViewsWithIds.put(ResID.tv_setting_about, 58);
    sViewsWithIds.put(ResID.tv_version, 59);
    sViewsWithIds.put(ResID.switch_option, 60);
    ANRTrace.a(21640);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Delegates to the private constructor with the filled array. The root View must be the layout's
   * LinearLayout, since slot 0 is cast to that type.
   */
  public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 61 is the root slot plus the 60 mapped ids. The highest slot, ResID.switch_option at 60, is
    // the last index of that array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
  }
  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    // Arguments follow the parent's parameter order, not slot order, so the indexes jump around.
    // The first is bindings[22] (ResID.bg_enhance_container) as a RelativeLayout, and the last is
    // bindings[60] (ResID.switch_option) as a CameraSwitchButton. Moving an index to a slot of
    // another type fails its cast with ClassCastException. Swapping two slots of one type, such as
    // two CameraSwitchButtons, passes silently with the views exchanged.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.Button) bindings[15]
        , (android.widget.FrameLayout) bindings[3]
        , (com.elrovio.widget.PressImageView) bindings[57]
        , (com.elrovio.widget.PressImageView) bindings[55]
        , (com.elrovio.widget.PressImageView) bindings[54]
        , (com.elrovio.widget.PressImageView) bindings[56]
        , (android.view.View) bindings[42]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[51]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[48]
        , (android.widget.LinearLayout) bindings[40]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[43]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[30]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[37]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[16]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[24]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[9]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[28]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[34]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[7]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[11]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[39]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[26]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[35]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[45]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[5]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[32]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[58]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[59]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[33]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[19]
        , (com.elrovio.widget.title.XTitleBar) bindings[1]
        , (com.elrovio.camera.xcamera.widget.CameraSwitchButton) bindings[60]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root's tag is cleared here; none of the sixty children is bound to an expression,
    // and their tags are not touched.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must come after every field is set, because it requests a rebind. The dirty flag, all ones
    // from its initializer, is narrowed to exactly 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    try {
      ANRTrace.e(21635);
      // Assigns rather than ORs, so whatever the field held becomes exactly bit 0x1.
      synchronized(this) {
              dirtyFlags = 0x1L;
          }
          requestRebind();
      } finally {
        ANRTrace.a(21635);
      }
  }

  @Override
  public boolean hasPendingBindings() {
    try {
      ANRTrace.e(21636);
      // Reads the flag under the same lock that invalidateAll and executeBindings write it under,
      // so a write is seen once it has completed.
      synchronized(this) {
              if (dirtyFlags != 0) {
                  return true;
              }
          }
          return false;
      } finally {
        ANRTrace.a(21636);
      }
  }

  /**
   * No variable is declared, so both arguments are ignored and the result is true for any id, with
   * or without a null value.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    try {
      ANRTrace.e(21637);
      boolean variableSet = true;
          return variableSet;
      } finally {
        ANRTrace.a(21637);
      }
  }

  /**
   * No observable field is registered, so no change reaches this binding and nothing is marked
   * dirty here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    try {
      ANRTrace.e(21638);
      return false;
      } finally {
        ANRTrace.a(21638);
      }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  @Override
  protected void executeBindings() {
    try {
      ANRTrace.e(21639);
      // Nothing is bound, so a pass only resets the flag to 0. hasPendingBindings then returns
      // false until the next invalidateAll.
      synchronized(this) {
              this.dirtyFlags = 0;
          }
      } finally {
        ANRTrace.a(21639);
      }
  }
}
