/*
 * Holds three int arrays of fixed ids, with four, five and one entries. All three are assigned
 * once, in the static initializer.
 */
package app.scan.util;

public final class ThemeAttrs {
     public static final int[] attrIdsA;
     public static final int[] attrIdsB;
     public static final int[] attrIdsC;

   static {
      int[] ids = new int[]{2130969448, 2130969449, 2130969451, 2130969454};
      attrIdsA = ids;
      ids = new int[]{2130969450, 2130969452, 2130969455, 2130969456, 2130969457};
      attrIdsB = ids;
      ids = new int[]{2130969453};
      attrIdsC = ids;
   }
}
