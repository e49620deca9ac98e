/*
 * Maps four text scale factors to Chinese labels by shared array index: getTextTip finds a scale's
 * index through getPosition and reads the label array at that same index.
 */
package com.veltavo.tianbing.mvp.model.annotation;

public class TextSizeStatus {

  /**
   * 最小字号(偏小)
   */
  public static float SMALL_TEXT_SIZE_SCALE = 0.875f;

  /**
   * 标准字号(标准)
   */
  public static float STANDARD_TEXT_SIZE_SCALE = 1.0f;

  /**
   * 较大字号(偏大)
   */
  public static float HIGH_TEXT_SIZE_SCALE = 1.125f;

  /**
   * 超大字号(最大)
   */
  public static float MAX_TEXT_SIZE_SCALE = 1.25F;

  public static float[] provideScales() {
    return new float[]{SMALL_TEXT_SIZE_SCALE, STANDARD_TEXT_SIZE_SCALE, HIGH_TEXT_SIZE_SCALE,
        MAX_TEXT_SIZE_SCALE};
  }

  public static String[] provideScalesText() {
    return new String[]{"偏小", "标准", "偏大", "最大"};
  }

  public static int getPosition(float scale) {
    float[] scales = provideScales();
    for (int i = 0; i < scales.length; i++) {
      // Uses an exact float match against the current field values.
      if (scales[i] == scale) return i;
    }
    // Any scale that matches no entry, for example 1.1f, falls back to index 1, the 1.0f entry, so
    // getTextTip(1.1f) returns "标准".
    return 1;
  }

  public static String getTextTip(float scale) {
    int position = getPosition(scale);
    return provideScalesText()[position];
  }


}
