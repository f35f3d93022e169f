package feature.tape.navigation;

/**
 * Events of tape navigation. Only the event types are kept here so far.
 */
public class TapeNavigationEvent {

   /**
    * What changed in the navigation of a tape.
    */
   public enum EventType {
      NAVIGATION_RULES,
      DIRECTION,
      TAPE_INTERVAL,
      FILTER_STATE,
      FILTER_PARAMETERS_RESET,
      STATUS_MESSAGE,
      TICKER_MINTICK_RULE,
      TODAYS_ROW_UPDATED,
      QUERIES_SENT,
      BUFFERED_ACTION_PERFORMED,
      CONTRACT,
      SETTINGS_CHANGED;

      public static int GUARD;
   }
}
