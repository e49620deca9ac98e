/*
 * Stores a text scale factor per logged-in user in SharedPref, under a key built from the user's
 * sweetid. Without a user or sweetid, loading gives 1.0 and saving does nothing.
 */
package com.veltavo.tianbing.app.utils.other;

import android.text.TextUtils;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.UserManager;

public class TextSizeRecordUtils {

  public static int DEFAULT_TEXT_SIZE = 15; //默认字体大小

  private static final String SWEETID_SEPARATOR = "_";
  private static final String TEXT_SIZE_RECORD = "text_size_scale_record";

  /**
   * 加载字体比例尺记录
   */
  public static float loadTextSizeScale() {
    if (UserManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
      return 1.0f;
    }
    // Key example: sweetid "abc" gives "abc_text_size_scale_record", so each account keeps its own
    // scale; 1.0 comes back until a value is saved.
    String textSizeScaleRecord = UserManager.getInstance().getUserInfo().getSweetid() + SWEETID_SEPARATOR + TEXT_SIZE_RECORD;
    float defaultTextScale = 1.0f;
    float textScaleRecord = SharedPref.getInstance(GlobalContext.getAppContext()).getFloat(textSizeScaleRecord, defaultTextScale);
    return textScaleRecord;
  }

  public static void saveTextSizeScaleRecord(float textScale) {
    if (UserManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
      return;
    }
    // Same key as in loadTextSizeScale; both must change together.
    String textSizeScaleRecord = UserManager.getInstance().getUserInfo().getSweetid() + SWEETID_SEPARATOR + TEXT_SIZE_RECORD;
    SharedPref.getInstance(GlobalContext.getAppContext()).putFloat(textSizeScaleRecord, textScale);

  }
}
