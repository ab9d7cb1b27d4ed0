/*
 * Holds 36 int constants, numbered 0 through 35 with no gaps or repeats, each giving one property
 * name a fixed integer key. The names run in ASCII order, so buFr15Day (5) comes before buFr7Day
 * (7) because the character '1' sorts before '7'.
 */
package com.zalrevex.code;

public class BR {
  /**
   * _all holds 0 and every named key starts at 1, so no property key equals it; tItem (29) also
   * sorts before title (30) because uppercase 'I' precedes lowercase 'i'.
   */
  public static final int _all = 0;

  public static final int address = 1;

  public static final int ai = 2;

  public static final int auto = 3;

  public static final int backupTime2Show = 4;

  public static final int buFr15Day = 5;

  public static final int buFr30Day = 6;

  public static final int buFr7Day = 7;

  public static final int buFrManual = 8;

  public static final int checkedValue = 9;

  public static final int chinese = 10;

  public static final int clickFlag = 11;

  public static final int desc4Show = 12;

  public static final int english = 13;

  public static final int hintValue = 14;

  public static final int item = 15;

  public static final int itemCheck = 16;

  public static final int itemSta = 17;

  public static final int itemTypeName = 18;

  public static final int itemValue = 19;

  public static final int lockTypeGesture = 20;

  public static final int lockTypeNumber = 21;

  public static final int maxLinesValue = 22;

  public static final int previewMaxLines = 23;

  public static final int price = 24;

  public static final int price4Show = 25;

  public static final int purchaseBtnText = 26;

  public static final int pwdDecode = 27;

  public static final int registeredMail = 28;

  public static final int tItem = 29;

  public static final int title = 30;

  public static final int title2Show = 31;

  public static final int unCheckedValue = 32;

  public static final int validity2Show = 33;

  public static final int value4Show = 34;

  public static final int vm = 35;
}
