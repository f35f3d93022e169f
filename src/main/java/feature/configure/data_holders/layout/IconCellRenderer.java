/*
 * Renders LayoutItem rows as their title beside an expanded or collapsed icon chosen by
 * isExpanded, through the shared 3D text UI; selected() reports true for every row.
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

public class IconCellRenderer extends DefaultListCellRenderer implements SelectableRenderer {
   public IconCellRenderer() {
      this.setUI(TextRenderer3D.SHARED_UI);
   }

   @Override
   public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
      // Any value that is not a LayoutItem fails this cast.
      LayoutItem layout = (LayoutItem)value;
      super.getListCellRendererComponent(list, layout.getTitle(), index, isSelected, cellHasFocus);
      // Unlike ItemCellRenderer's LEFT.
      this.setHorizontalTextPosition(SwingConstants.RIGHT);
      this.setIcon(layout.isExpanded()?Icons.EXPANDED.icon():Icons.COLLAPSED.icon());
      // Colours set after the superclass call replace its selection colours, so selected rows look
      // like the rest.
      this.setBackground(UIManager.getColor("ListItemHeader.background"));
      this.setForeground(UIManager.getColor("ListItemHeader.foreground"));
      return this;
   }

   public boolean selected() {
      return true;
   }
}
