package trader.option.combo;

/**
 * Binds the combo selection table's rows to a combo and its legs; null for both unbinds them.
 */
interface ComboTableBinder
{
  void bind(Object combo, Object legs);
}
