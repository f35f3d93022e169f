package solleza;

import solleza.settings.SettingsRecord;
import solleza.settings.SettingsRegistry;

/**
 * Tells short bar steps and short spans apart: a short step is under a minute, a short span under
 * a week.
 */
public final class StepChecker
{
  public static final long SHORT_STEP_MILLIS = 60000L;
  public static final long SHORT_SPAN_MILLIS = 604800000L;

  private StepChecker()
  {
  }

  /**
   * A step is a bar size id ("5 secs") or a count of seconds ("30"); an unknown step is not short.
   */
  public static boolean isShortStep( final String step )
  {
    final long millis = stepMillis( step );
    return millis > 0 && millis < SHORT_STEP_MILLIS;
  }

  public static boolean isShortSpan( final long millis )
  {
    return millis > 0 && millis < SHORT_SPAN_MILLIS;
  }

  private static long stepMillis( final String step )
  {
    if ( step == null || step.trim().length() == 0 ) {
      return 0L;
    }
    final SettingsRecord record = SettingsRegistry.find( step, true );
    if ( record != null ) {
      return record.getMillis();
    }
    try {
      return 1000L * Long.parseLong( step.trim() );
    } catch ( NumberFormatException e ) {
      return 0L;
    }
  }
}
