package trader.option.combo;

/**
 * An option as the leg table picks it: its expiry and strike.
 */
interface OptionInstrument
{
  Expiry getExpiry();

  double getStrike();
}
