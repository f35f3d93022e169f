/*
 * Runnable that calls onECChanged on the summary panel of the owning OptionComboPanel.
 */
package trader.option.combo;

class ComboChangeNotifier
  implements Runnable
{
  final OptionComboPanel owner;
    
  ComboChangeNotifier(OptionComboPanel owner)
  { this.owner = owner; }

  public void run()
  {
    OptionComboPanel.getSummaryPanel(owner)
      .onECChanged();
  }
}
