/*
 * Lookup table from TapeFilterActionType ordinals to the case numbers used by the switches in
 * TapeFilterController.setFilterState, filled once when the class initialises.
 */
package feature.tape.navigation;

import solleza.data.TapeFilterActionType;

// 将过滤动作映射为 switch 分支编号
class FilterActionSwitchMap {
   /**
    * Sized by values().length so every ordinal is a valid index; constants not assigned below keep
    * 0 and reach the default branch of those switches.
    */
   static final int[] actionIndexMap = new int[TapeFilterActionType.values().length];

   static {
      // NoSuchFieldError is caught so a missing constant leaves only its own entry at 0 instead of
      // failing class initialisation.
      try {
         actionIndexMap[TapeFilterActionType.FILTER_BY_PRICE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         actionIndexMap[TapeFilterActionType.FILTER_EXCLUDE_BLOCKS.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         actionIndexMap[TapeFilterActionType.FILTER_ONLY_BLOCKS.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         actionIndexMap[TapeFilterActionType.FILTER_ANY_LAST_SIZE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         actionIndexMap[TapeFilterActionType.SET_BLOCK_SIZE.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         actionIndexMap[TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
