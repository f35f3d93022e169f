/*
 * Runnable that pushes the owner listener's values into its selection, then revalidates the
 * owner's panel tree so the layout reflects them.
 */
package scanner.sidecar.vehicle;

import trader.common.Colors;

class ReloadTask
    implements Runnable
{

  public void run()
  {
    owner.selection.setValues(owner.values);
    Colors.revalidateTree(owner.panel);
  }

  final ValueSelectionListener owner;

  ReloadTask(ValueSelectionListener listener)
  {
    owner = listener;
  }
}
