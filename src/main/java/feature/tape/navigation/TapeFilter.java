package feature.tape.navigation;

import feature.tape.data.TapeTickData;
import jtable.basic.ColumnSettings;
import jtable.basic.ColumnTable;

/**
 * The tape filter interface to abstract filter functionality.
 * Implementations of this interface are modular per filter.
 */
interface TapeFilter {
   public default void loadSettings(ColumnSettings aSettings) {
      loadSettings((ColumnTable) aSettings);
   }
   /**
    * The rule filters read the shown columns in this form.
    */
   public default void loadSettings(ColumnTable aTable) {
   }
   /**
    * Whether one tick passes this filter under the current settings.
    */
   public boolean accepts(TapeTickData aTick, boolean up);
   /**
    * Whether the filtered value changes between the two ticks.
    */
   public boolean compare(TapeTickData aFirstTick, TapeTickData aSecondTick, boolean dir);

}
