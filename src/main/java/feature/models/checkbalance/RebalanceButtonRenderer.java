/*
 * A single "Rebalance" tag button reused as the renderer for every cell of the rebalance column.
 * styleAsButton, called when the panel gets the lineup background, gives it the button background,
 * white text and the shared button UI.
 */
package feature.models.checkbalance;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import feature.mdbuttons.ButtonStyles;

import jutils.ColorUtils;

import trader.common.tag.TagButton;

class RebalanceButtonRenderer extends TagButton implements TableCellRenderer {
   public RebalanceButtonRenderer() {
      super("Rebalance");
      setHorizontalAlignment(SwingConstants.CENTER);
   }

   public void styleAsButton() {
      setBackground(ColorUtils.BUTTON_BACKGROUND);
      setForeground(Color.WHITE);
      setUI(ButtonStyles.BUTTON_UI);
      ButtonStyles.apply(this);
   }

   @Override
   public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int col) {
      // The rollover flag is cleared before each cell is painted, so the hover look is not stamped
      // onto every row drawn with this shared instance.
      getModel().setRollover(false);
      return this;
   }
}
