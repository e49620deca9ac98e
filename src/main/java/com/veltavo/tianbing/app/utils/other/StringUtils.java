/*
 * String helpers: whitespace stripping, suffix extraction, lenient number parsing with fallback
 * values, a Chinese-character check, decimal rounding, and splitting long plain text into groups
 * of paragraphs for publishing. Each method is static and stands alone.
 */
package com.veltavo.tianbing.app.utils.other;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.veltavo.tianbing.widget.editor.parser.SupStringTools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
  //发布纯文本时，字数超过3500时拆分
  private static final int PICTURE_MAX_LENGTH = 3500;

  public static String replaceBlank(String str) {
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    // \s* also matches the empty string, and replacing that with "" changes nothing, so the net
    // effect is removing every whitespace character.
    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
    Matcher m = p.matcher(str);
    String after = m.replaceAll("");
    return after;
  }

  public static boolean isEmpty(String str) {
    if (str == null || str.trim().length() <= 0) return true;
    return false;
  }

  /**
   * 从一个指定的路径中截取出其后缀名
   *
   * @param path 路径
   */
  public static String getSuffix(String path) {
    String suffix = null;
    if (!TextUtils.isEmpty(path) && path.contains(".")) {
      // Takes everything after the last dot, e.g. "a/b.mp4" gives "mp4"; with no dot the result is
      // null.
      suffix = path.substring(path.lastIndexOf(".") + 1);
    }
    return suffix;
  }

  /**
   * 计算纯文本的段落,在3500字附近
   */
  public static boolean calculateParagraph(ArrayList<SpannableStringBuilder> pictureParagraph, SpannableStringBuilder text) {
    if (pictureParagraph == null || TextUtils.isEmpty(text)) {
      return false;
    }
    // Cuts text after each run of two or more newlines, keeping the newlines with the piece before
    // them, and collects pieces in a pending list; once the running word count reaches 3500, the
    // pending pieces are joined into one entry of pictureParagraph. Any single piece above 3500
    // words returns false, possibly after some entries were already added.
    String originText = text.toString();
    String backupText = originText;
    ArrayList<SpannableStringBuilder> moreThanParagraph = new ArrayList<>();
    Pattern p2 = Pattern.compile("(\n){2,}");// 匹配两个以上的换行符
    Matcher m;
    int lineCount = 0;
    String flag = "";
    int flagIndex = 0;
    int startIndex = 0;
    m = p2.matcher(backupText);
    while (m.find()) {
      String temp = m.group();
      flag = temp;
      flagIndex = backupText.indexOf(temp);
      if (flagIndex != 0) {
        int endIndex = flagIndex + temp.length();
        SpannableStringBuilder temp1 = (SpannableStringBuilder) text.subSequence(startIndex, endIndex);
        int wordNum = SupStringTools.countWordNum(temp1.toString());
        if (wordNum > PICTURE_MAX_LENGTH) {
          return false;
        }
        lineCount = lineCount + wordNum;
        // 最多拆分出8段
        if (lineCount >= PICTURE_MAX_LENGTH && pictureParagraph.size() < 8) {
          if (moreThanParagraph.size() == 0) {
            moreThanParagraph.add(temp1);
            temp1 = null;
          }
          SpannableStringBuilder addText = new SpannableStringBuilder();
          for (int i = 0; i < moreThanParagraph.size(); i++) {
            addText.append(moreThanParagraph.get(i));
          }
          pictureParagraph.add(addText);
          lineCount = wordNum;
          moreThanParagraph.clear();
        }
        if (temp1 != null) {
          moreThanParagraph.add(temp1);
        }
      }
      // Blanking the handled run with as many spaces keeps offsets in backupText equal to those in
      // text, so indexOf finds the next run at its real position.
      startIndex = flagIndex + temp.length();
      // 已处理的换行替换为等长空格，保证下次查找的位置正确
      StringBuilder backSpace = new StringBuilder();
      for (int i = 0; i < temp.length(); i++) {
        backSpace.append(" ");
      }
      backupText = backupText.replaceFirst(temp, backSpace.toString());
    }
    // Text after the last run, or the whole text when no run was found.
    SpannableStringBuilder temp1 = (SpannableStringBuilder) text.subSequence(flagIndex + flag.length(), text.length());
    if (!TextUtils.isEmpty(temp1)) {
      if (SupStringTools.countWordNum(temp1.toString()) > PICTURE_MAX_LENGTH) {
        return false;
      }
      moreThanParagraph.add(temp1);
    }
    if (moreThanParagraph.size() != 0) {
      SpannableStringBuilder addText = new SpannableStringBuilder();
      for (int i = 0; i < moreThanParagraph.size(); i++) {
        addText.append(moreThanParagraph.get(i));
      }
      pictureParagraph.add(addText);
    }
    return true;
  }

  /**
   * Returns -1 for empty or unparseable input, whereas getInt below returns 0.
   */
  public static int strToInt(final String str) {
    if (TextUtils.isEmpty(str))
      return -1;
    try {
      return Integer.valueOf(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return -1;
  }

  public static double getDouble(String value) {
    double d = 0.0;
    try {
      d = Double.valueOf(value);
    } catch (Exception e) {
    }
    return d;
  }

  public static int getInt(String value) {
    int d = 0;
    try {
      d = Integer.valueOf(value);
    } catch (Exception e) {
    }
    return d;
  }

  public static long getLong(String value) {
    long l = 0;
    try {
      l = Long.valueOf(value);
    } catch (Exception e) {
    }
    return l;
  }

  /**
   * 判断字符串是否有中文
   */
  public static boolean haveChineseChar(String str) {
    String regex = "[\u4e00-\u9fa5]";
    Pattern p = Pattern.compile(regex);
    Matcher m = p.matcher(str);
    return m.find();
  }

  /**
   * 格式化 ，只取前scale位小数
   */
  public static String formatScale(String str, int scale) {
    try {
      // Rounds half up to scale digits, e.g. "2.345" at 2 gives "2.35"; input that BigDecimal
      // rejects is returned unchanged.
      str = new BigDecimal(str)
          .setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    } catch (Exception e) {

    }
    return str;
  }

}
