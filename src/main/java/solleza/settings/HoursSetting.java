package solleza.settings;

/**
 * Which trading hours a chart shows: the regular hours only, or the hours outside them as well.
 * Times are aligned to the start of their day.
 */
public enum HoursSetting
{
  REGULAR( true ),
  EXTENDED( false );

  private static final long MS_PER_DAY = 86400000L;

  private final boolean regularOnly;

  HoursSetting( final boolean regularOnly )
  {
    this.regularOnly = regularOnly;
  }

  public boolean isRegularHoursOnly()
  {
    return regularOnly;
  }

  /** The start of the day of the time. */
  public long align( final long time )
  {
    return time - Math.floorMod( time, MS_PER_DAY );
  }
}
