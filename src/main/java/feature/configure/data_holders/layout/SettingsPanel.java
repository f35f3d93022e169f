package feature.configure.data_holders.layout;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import feature.configure.plugins.custom.panel.ApplicableDescription;

/**
 * Where a layout applies, as the layout settings page edits it: by default, or where its
 * description says (custom), chosen in the header list.
 */
public class SettingsPanel extends JPanel {
   private ApplicableDescription description = new ApplicableDescription();
   private final Choices choices = new Choices();
   private final JList choiceList = new JList(choices);

   public SettingsPanel() {
      super(new BorderLayout());
      choiceList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      choiceList.setCellRenderer(new HeaderListCellRenderer(this));
      choiceList.setSelectedValue(choices.getDefaultValue(), false);
      add(choiceList, BorderLayout.NORTH);
   }

   public ApplicableDescription getDescription() {
      // the default choice applies the layout nowhere in particular
      return choiceList.getSelectedValue() == choices.getDefaultValue() ? new ApplicableDescription() : this.description;
   }

   public void setDescription(final ApplicableDescription description) {
      this.description = description == null ? new ApplicableDescription() : description;
      choiceList.setSelectedValue(this.description.isApplicable() ? choices.getCustomValue() : choices.getDefaultValue(), false);
   }

   JList getChoiceList() {
      return choiceList;
   }

   static Choices getSelectionModel(final SettingsPanel panel) {
      return panel.choices;
   }

   /** The two choices of the header list: the default one, and custom. */
   static class Choices extends DefaultListModel {
      private final Object defaultValue = new Object();
      private final Object customValue = new Object();

      Choices() {
         addElement(defaultValue);
         addElement(customValue);
      }

      Object getDefaultValue() {
         return defaultValue;
      }

      Object getCustomValue() {
         return customValue;
      }
   }
}
