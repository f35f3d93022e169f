package optionmodel;

/**
 * Which price a volatility or greek is read for.
 */
public enum VolatilityPriceMethod {
  ASK,
  BID,
  LAST,
  MODEL,
  TICK_VOL_MAX,
  TICK_VOL_MIN
}
