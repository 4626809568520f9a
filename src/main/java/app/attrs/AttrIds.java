/*
 * Holds five constant int arrays, each listing its values in ascending order. A value may sit in
 * more than one array: 16843173 is in both attrGroupA and attrGroupE.
 */
package app.attrs;

public final class AttrIds {
  public static final int[] attrGroupA = {
    16843173,
    16843551,
    16844359,
    2130968622,
    2130969002,
  };
  public static final int[] attrGroupB = {
    2130968936,
    2130968937,
    2130968938,
    2130968939,
    2130968940,
    2130968941,
    2130968942,
  };
  public static final int[] attrGroupC = {
    16844082,
    16844083,
    16844095,
    16844143,
    16844144,
    2130968933,
    2130968943,
    2130968944,
    2130968945,
    2130969387,
  };
  public static final int[] attrGroupD = {
    16843165,
    16843166,
    16843169,
    16843170,
    16843171,
    16843172,
    16843265,
    16843275,
    16844048,
    16844049,
    16844050,
    16844051,
  };
  public static final int[] attrGroupE = {
    16843173,
    16844052,
  };
}
