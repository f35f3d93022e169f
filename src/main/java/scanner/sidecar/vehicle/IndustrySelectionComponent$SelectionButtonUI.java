/*
 * Rounded-button look whose colours follow the owner selector. While
 * IndustrySelector.hasSelectionFor reports a selection, the button uses the active sidecar
 * colours; otherwise it takes the parent's base colour. The background is always painted, and the
 * highlight colour comes from the shared ListPanel instance.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;

import veldaren.plaf.JtsRoundedButtonUI;
import veldaren.plaf.ListPanel;
import veldaren.sidecar.SidecarButtonUI;

class IndustrySelectionComponent$SelectionButtonUI extends JtsRoundedButtonUI
{

  final IndustrySelector owner;

  @Override
  protected float getBorderWidth()
  {
    return 1.0F;
  }

  @Override
  protected Color getColor(AbstractButton abstractbutton)
  {
    ButtonModel buttonmodel = abstractbutton.getModel();
    if (IndustrySelector.hasSelectionFor(owner))
    {
      // Rollover swaps the fill from the active background to the active border colour, so
      // hovering stays visible while a selection exists.
      return !buttonmodel.isRollover() ? SidecarButtonUI.ACTIVE_BACKGROUND : SidecarButtonUI.ACTIVE_BORDER;
    } else
    {
      // Calls the parent's getBaseColor directly rather than the override below; in this branch
      // the override would return the same parent colour anyway.
      return super.getBaseColor(abstractbutton);
    }
  }

  @Override
  protected Color getBaseColor(AbstractButton abstractbutton)
  {
    if (IndustrySelector.hasSelectionFor(owner))
    {
      return SidecarButtonUI.ACTIVE_BACKGROUND;
    } else
    {
      return super.getBaseColor(abstractbutton);
    }
  }

  @Override
  protected boolean paintsBackground(JComponent jcomponent)
  {
    return true;
  }

  @Override
  protected Color getHighlightColor()
  {
    return ListPanel.getInstance().getHighlightColor();
  }

  private IndustrySelectionComponent$SelectionButtonUI(IndustrySelector industryselector)
  {
    owner = industryselector;
  }

  IndustrySelectionComponent$SelectionButtonUI(IndustrySelector industryselector, ClearFilterAction clearfilteraction)
  {
    this(industryselector);
  }
}
