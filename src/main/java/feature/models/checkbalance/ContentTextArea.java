/*
 * Text area that takes the news content foreground colour from the look and feel when given the
 * deep background, and otherwise leaves its foreground alone.
 */
package feature.models.checkbalance;

import java.awt.Color;

import javax.swing.JTextArea;
import javax.swing.UIManager;

import feature.lineup.LineupColors;

@SuppressWarnings("serial")
class ContentTextArea extends JTextArea {

  @Override
  public void setBackground(Color newColor) {
    if (newColor == LineupColors.DEEP_BG) {
      setForeground(UIManager.getColor("NewsHTMLContentPanel.foreground"));
    }
    super.setBackground(newColor);
  }
}
