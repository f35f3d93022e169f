/*
 * Renders ListItem rows as their title with an expanded or collapsed icon chosen by isExpanded,
 * text to the left of the icon, in the ListItemHeader colours through the shared 3D text UI;
 * selected() reports true for every row.
 */
package feature.configure.data_holders.layout;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import jtable.basic.SelectableRenderer;
import jtable.basic.TextRenderer3D;

import trader.common.Icons;

class ItemCellRenderer extends DefaultListCellRenderer implements SelectableRenderer {
   public ItemCellRenderer() {
      this.setUI(TextRenderer3D.SHARED_UI);
   }

   @Override
   public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
      ListItem item = (ListItem)value;
      // Selection and focus are passed as false, so rows never take selection colours or a focus
      // border.
      super.getListCellRendererComponent(list, item.getTitle(), index, false, false);
      this.setHorizontalTextPosition(SwingConstants.LEFT);
      this.setIcon(item.isExpanded()?Icons.EXPANDED.icon():Icons.COLLAPSED.icon());
      this.setBackground(UIManager.getColor("ListItemHeader.background"));
      this.setForeground(UIManager.getColor("ListItemHeader.foreground"));
      return this;
   }

   public boolean selected() {
      return true;
   }
}
