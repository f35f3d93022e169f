package trader.option.combo;

/**
 * An option expiry as its text (yyyyMMdd).
 */
class Expiry
{
  private final String text;

  Expiry(String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }

  @Override
  public String toString()
  {
    return text;
  }
}
