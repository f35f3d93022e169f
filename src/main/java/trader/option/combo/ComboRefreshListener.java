/*
 * Action listener that refreshes the owner's quote panel every time and repaints the combo model
 * only while a combo is selected.
 */
package trader.option.combo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboRefreshListener
  implements ActionListener
{
  final OptionComboPanel    owner;
  
  ComboRefreshListener(
    OptionComboPanel           owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(
    ActionEvent ae)
  {
    OptionComboPanel.getQuotePanel(this.owner).refresh();
    if (!OptionComboPanel.isComboSelected(this.owner))
      return;
    OptionComboPanel.getComboModel(this.owner).repaint();
  }
}
