package trader.option.combo;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A net price typed by the user is kept: quotes no longer fill the field.
 */
class NetPriceListener
  implements DocumentListener
{
  final ComboInputPanel context;
  final OptionComboPanel owner;

  NetPriceListener(ComboInputPanel context, OptionComboPanel owner)
  {
    this.context = context;
    this.owner = owner;
  }

  public void insertUpdate(DocumentEvent e)
  {
    edited();
  }

  public void removeUpdate(DocumentEvent e)
  {
    edited();
  }

  public void changedUpdate(DocumentEvent e)
  {
  }

  private void edited()
  {
    if (context.netOptionPriceField.getTextField().isFocusOwner())
      context.netOptionPriceField.setEdited(true);
  }
}
