/*
 * Renders header rows of a list through the shared 3D text UI in the ListItemHeader colours from
 * the UI defaults, showing a default-item or custom-item label instead of the value itself;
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

import trader.common.tag.DateTimeTags;

class HeaderListCellRenderer extends DefaultListCellRenderer implements SelectableRenderer {
   final SettingsPanel owner;

   public HeaderListCellRenderer(final SettingsPanel panel) {
      this.owner = panel;
      this.setUI(TextRenderer3D.SHARED_UI);
   }

   @Override
   public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
      // The test is identity with the owner's selection model default, so an equal but distinct
      // object is labelled custom.
      super.getListCellRendererComponent(list, value == SettingsPanel.getSelectionModel(this.owner).getDefaultValue()?DateTimeTags.DEFAULT_ITEM.text():DateTimeTags.CUSTOM_ITEM.text(), index, isSelected, cellHasFocus);
      this.setHorizontalTextPosition(SwingConstants.LEFT);
      this.setBackground(UIManager.getColor("ListItemHeader.background"));
      this.setForeground(UIManager.getColor("ListItemHeader.foreground"));
      return this;
   }

   public boolean selected() {
      return true;
   }
}
