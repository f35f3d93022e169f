package trader.option.combo;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A typed delta or stock price reprices the combo once typing pauses.
 */
class InputChangeListener
  implements DocumentListener
{
  final ComboInputPanel context;
  final OptionComboPanel owner;

  InputChangeListener(ComboInputPanel context, OptionComboPanel owner)
  {
    this.context = context;
    this.owner = owner;
  }

  public void insertUpdate(DocumentEvent e)
  {
    context.priceUpdater.update();
  }

  public void removeUpdate(DocumentEvent e)
  {
    context.priceUpdater.update();
  }

  public void changedUpdate(DocumentEvent e)
  {
  }
}
