/*
 * Options panel for one Layout: a row of the layout-option checkbox followed by an info text,
 * placed in the base class's content panel, plus a SettingsPanel, not put in that row, that
 * getDescription and setDescription forward to. acceptsLayout rejects every layout, and selecting
 * the checkbox may show a notice through CheckboxActionListener.
 */
package feature.configure.data_holders.layout;

import feature.configure.plugins.custom.panel.ApplicableDescription;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import jcolumn.Layout;

import veldaren.InfoText;

import trader.common.tag.DateTimeTags;

public class LayoutOptionsPanel extends BaseLayoutPanel {
   private final SettingsPanel settings;
   private final InfoText infoComponent;
   private final JCheckBox checkBox;

   public boolean isCheckboxSelected() {
      return this.checkBox.isSelected();
   }

   public ApplicableDescription getDescription() {
      return this.settings.getDescription();
   }

   @Override
   protected boolean acceptsLayout(final Layout in) {
      return false;
   }

   public void setCheckboxSelected(final boolean b) {
      this.checkBox.setSelected(b);
   }

   public void setDescription(final ApplicableDescription d) {
      this.settings.setDescription(d);
   }

   public LayoutOptionsPanel(final Layout layout) {
      super(layout);
      this.settings = new SettingsPanel();
      this.infoComponent = InfoText.create(DateTimeTags.LAYOUT_INFO.text());
      this.checkBox = DateTimeTags.LAYOUT_OPTION.createCheckBox();
      this.checkBox.addActionListener(new CheckboxActionListener(this));
      JPanel panel = this.getContentHolder().getPanel();
      // The 5-pixel empty border on every side sets the row's margin; LINE_AXIS places the
      // checkbox left of the info text in add order.
      panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
      panel.add(this.checkBox);
      panel.add(this.infoComponent);
   }

   static JCheckBox getCheckBox(final LayoutOptionsPanel panel) {
      return panel.checkBox;
   }
}
