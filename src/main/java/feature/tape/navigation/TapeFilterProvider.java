package feature.tape.navigation;

import java.util.Set;

import solleza.data.TapeFilterActionType;
import solleza.xml.TapeFilterParameters;

/**
 * The filters of a tape: which are on, and the parameters (price range, block size) they use.
 */
public interface TapeFilterProvider {
   /**
    * Takes the meaningful values of the parameters and reloads the tape when they changed.
    */
   void applyFilter(TapeFilterParameters parameters);

   void setFilterActive(TapeFilterActionType type, boolean active);

   /**
    * A copy of the parameters in use.
    */
   TapeFilterParameters getCurrentParameters();

   /**
    * The filter actions that are on.
    */
   Set getActiveFilterTypes();

   /**
    * The state of the filter actions, as a query carries it: the actions that are on.
    */
   default belvalio.chart.TapeFilterState getFilter() {
      belvalio.chart.TapeFilterState state = new belvalio.chart.TapeFilterState();
      for (Object type : getActiveFilterTypes()) {
         state.addAction((TapeFilterActionType) type);
      }
      return state;
   }

   /**
    * A copy of the parameters in use, for a query to carry.
    */
   default TapeFilterParameters getFilterParameters() {
      return getCurrentParameters();
   }

   /** The filter actions turned on (getActiveFilterTypes). */
   default Set getActions() {
      return getActiveFilterTypes();
   }

   default belvalio.chart.TapeFilterState getActiveFilters() {
      return getFilter();
   }

   default belvalio.chart.TapeFilterState getFilterState() {
      return getFilter();
   }

   default TapeFilterParameters getFilterSettings() {
      return getCurrentParameters();
   }

   default void setFilterEnabled(TapeFilterActionType type, boolean enabled) {
      setFilterActive(type, enabled);
   }

   default void setFilterSettings(TapeFilterParameters parameters) {
      applyFilter(parameters);
   }
}
