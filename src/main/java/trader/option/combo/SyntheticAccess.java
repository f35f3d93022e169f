package trader.option.combo;

/**
 * Marks the package constructor of NbboColumnStyle; it carries nothing.
 */
final class SyntheticAccess
{
  private SyntheticAccess()
  {
  }
}
