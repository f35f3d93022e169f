/*
 * Each time the field loses focus, writes the text of the owner panel's value-row field into the
 * name of the template that getTemplateProxy returns, so an edit is kept even when the user only
 * moves focus away.
 */
package scanner.sidecar.vehicle;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/*
 * Передаёт текст поля при потере фокуса.
 */
class FocusCommitListener extends FocusAdapter
{

  final SidecarPanel owner;

  FocusCommitListener(SidecarPanel sidecarpanel)
  {
    owner = sidecarpanel;
  }

  @Override
  public void focusLost(FocusEvent focusevent)
  {
    SidecarPanel.getTemplateProxy(owner).setName(SidecarPanel.getValueRow(owner).getTextField().getText());
  }
}
