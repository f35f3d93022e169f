/*
 * Label look that draws the text of an enabled label the way disabled text is drawn, shifted two
 * pixels to the right.
 */
package scanner.sidecar.vehicle;

import java.awt.Graphics;

import javax.swing.JLabel;

import veldaren.plaf.JtsLabelUI;

class SidecarFieldSection$6 extends JtsLabelUI
{

  final ColumnFilterPanel owner;
  
  SidecarFieldSection$6(ColumnFilterPanel columnFilterPanel)
  {
    owner = columnFilterPanel;
  }

  @Override
  protected void paintEnabledText(JLabel jlabel, Graphics g, String s, int i, int j)
  {
    super.paintDisabledText(jlabel, g, s, i + 2, j);
  }
}
