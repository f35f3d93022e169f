package trader.option.combo;

/**
 * The window of a combo table: a depth change of the combo's book sets its number of rows anew.
 */
interface ComboOwner
{
  boolean isDepthChanged();

  void setDepthChanged(boolean changed);

  void setNumRows(boolean refresh);
}
