/*
 * Panel look whose update, for an opaque component, fills the whole component with the panel
 * background colour, then fills a band 12 pixels high at the top right, and then does the normal
 * paint; a transparent component gets only the normal paint.
 */
package scanner.sidecar.vehicle;

import java.awt.Graphics;

import javax.swing.JComponent;

import veldaren.plaf.JtsPanelUI;
import jutils.ColorUtils;
import obtator.veldaren.plaf.PaintUtils;

/*
 * Внутренний класс, для настройки фона панели и рисовании квадратика в правом верхнем углу.
 */
class FilterEditPanel$FilterEditPanelUI
    extends JtsPanelUI
{

  @Override
  public void update(Graphics graphics, JComponent component)
  {
    if (component.isOpaque()) {
      graphics.setColor(ColorUtils.PANEL_BACKGROUND);
      PaintUtils.fillBackground(graphics, 0, 0, component.getWidth(), component.getHeight());
      // The band starts 12 pixels left of the right edge and is given the full component width, so
      // only the 12 by 12 corner lies inside the component.
      graphics.fillRect(component.getWidth() - 12, 0, component.getWidth(), 12);
    }
    paint(graphics, component);
  }

  private FilterEditPanel$FilterEditPanelUI()
  {
  }

  FilterEditPanel$FilterEditPanelUI(FilterEditPanelUIAccess access)
  {
    this();
  }

}
