/*
 * Carries one text style as public fields: four on/off flags, a size and an int colour. It also
 * defines size constants 14, 16 and 18, and colour constants held as strings.
 */
package com.dorrivik.slserve.html;

public class FontStyle {

  public static final int SMALL = 14;
  public static final int NORMAL = 16;
  public static final int BIG = 18;

  public static final String BLACK = "#FF212121";
  public static final String GREY = "#FF878787";
  public static final String BLUE = "#FF007AFF";
  public static final String RED = "#FFF64C4C";

  public boolean isBold;
  public boolean isItalic;
  public boolean isUnderline;
  public boolean isStreak;

  public int fontSize;
  public int color;

}
