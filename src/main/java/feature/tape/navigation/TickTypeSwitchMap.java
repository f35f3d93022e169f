/*
 * Filled once at class initialisation for TapeTickUpdater.insertTick: LAST, MIDPOINT, BID and ASK
 * get 1 to 4, and any other tick type keeps 0 and falls to the default case. A missing constant
 * raises NoSuchFieldError, which is caught so that only its own entry stays 0.
 */
package feature.tape.navigation;

import feature.tape.data.TapeTickType;

// 将行情类型映射为 switch 分支编号
class TickTypeSwitchMap {
   static final int[] tickTypeIndexMap = new int[TapeTickType.values().length];

   static {
      try {
         tickTypeIndexMap[TapeTickType.LAST.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         tickTypeIndexMap[TapeTickType.MIDPOINT.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         tickTypeIndexMap[TapeTickType.BID.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         tickTypeIndexMap[TapeTickType.ASK.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
