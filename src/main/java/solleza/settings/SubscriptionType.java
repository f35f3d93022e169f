package solleza.settings;

/**
 * How tape data is obtained: SUBSCRIPTION streams volume and VWAP with the ticks, SNAPSHOT only
 * the ticks.
 */
public enum SubscriptionType implements Settings
{
  SUBSCRIPTION, SNAPSHOT
}
