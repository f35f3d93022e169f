/*
 * Builds the industry picker shown in the IndustrySelector's popup. It looks up the tree-backed
 * filter by the selector's filter name and, when that filter exists, lays out three labelled level
 * combos preselected from the template's current industry value. Any combo change reads the
 * combined value from the combos and passes it to the selector, which updates the template, the
 * button text and the clear link. Two buttons along the bottom run the leading and trailing
 * actions. They are added whether or not the filter exists, so without it the panel shows only
 * these buttons.
 */
package scanner.sidecar.vehicle;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import veldaren.plaf.light.LightPalette;

import jutils.Logger;

import scanner.filter.TripleComboBoxes;
import scanner.filter.TripleComboField;
import scanner.filter.TripleComboFilter;

import trader.common.tag.TraderCommonResources;

import obtator.veldaren.FormLayout;

class IndustryFilterPanel extends JPanel {
     final IndustrySelector owner;
     /**
      * Stays null when the filter is not found, so onChange and filterGroupOf are only usable
      * after a successful lookup.
      */
     private TripleComboBoxes filterGroup;

     public IndustryFilterPanel(final IndustrySelector owner) {
          this.owner = owner;
          this.setLayout(new BorderLayout(0, 0));
          this.setBackground((new LightPalette()).getBackground());
        // Returns null when the session offers no filter under this name. In that case the whole
        // combo section is skipped.
        TripleComboFilter tripleComboFilter = (TripleComboFilter) owner.getScannerSession().getFilters().findFilter(IndustrySelector.FILTER_NAME);
          if (tripleComboFilter != null) {
            // ensureFilter is used so that a value can be read even when the template has no
            // filter yet.
            String industry = IndustrySelector.templateOf(owner).ensureFilter().getValue(IndustrySelector.INDUSTRY_KEY);
               // The three prompt strings are the empty-state texts for levels one to three.
               // NonMatchingCondition gets both this panel and the selector.
               this.filterGroup = new TripleComboBoxes(tripleComboFilter.getField().getTree(), new NonMatchingCondition(this, owner), new String[]{TraderCommonResources.FIRST_LEVEL_PROMPT.getText(), TraderCommonResources.SECOND_LEVEL_PROMPT.getText(), TraderCommonResources.THIRD_LEVEL_PROMPT.getText()});
               // A preselection happens only for a non-empty stored value; otherwise the combos
               // keep their prompts.
               if (Logger.isNotEmpty(industry)) {
                    this.filterGroup.select(industry);
               }

              IndustrySelector.applyBorderFor(owner, this.filterGroup.getFirstCombo());
              IndustrySelector.applyBorderFor(owner, this.filterGroup.getSecondCombo());
              IndustrySelector.applyBorderFor(owner, this.filterGroup.getThirdCombo());
               JPanel centerPanel = new JPanel();
               centerPanel.setOpaque(false);
               // FormLayout receives label and combo in alternating order, so each label must be
               // added directly before its combo.
               centerPanel.setLayout(new FormLayout());
               centerPanel.add(new JLabel(TraderCommonResources.FIRST_LEVEL_LABEL.getTextWithSuffix(":")));
               centerPanel.add(this.filterGroup.getFirstCombo());
               centerPanel.add(new JLabel(TraderCommonResources.SECOND_LEVEL_LABEL.getTextWithSuffix(":")));
               centerPanel.add(this.filterGroup.getSecondCombo());
               centerPanel.add(new JLabel(TraderCommonResources.THIRD_LEVEL_LABEL.getTextWithSuffix(":")));
               centerPanel.add(this.filterGroup.getThirdCombo());
               centerPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
               this.add(centerPanel, "North");
               // One listener instance is shared by all three combos, so a change at any level
               // runs the same update through onChangeFor.
               ScannerActionListener filterActionListener = new ScannerActionListener(this);
               this.filterGroup.getFirstCombo().addActionListener(filterActionListener);
               this.filterGroup.getSecondCombo().addActionListener(filterActionListener);
               this.filterGroup.getThirdCombo().addActionListener(filterActionListener);
          }

          JPanel bottomPanel = new JPanel();
          bottomPanel.setOpaque(false);
          bottomPanel.setLayout(new BorderLayout());
          // "Before" and "After" are the BorderLayout line-start and line-end positions, which
          // place the two buttons at opposite ends of the row.
          bottomPanel.add(new PrimaryActionButton(TraderCommonResources.LEADING_BUTTON_TEXT.getText(), new LeadingButtonAction(this, owner)), "Before");
          bottomPanel.add(new PrimaryActionButton(TraderCommonResources.TRAILING_BUTTON_TEXT.getText(), new TrailingButtonAction(this, owner)), "After");
          bottomPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
          this.add(bottomPanel, "South");
     }

     private void onChange() {
          // Reads the combined selection from the three combos, with the flag set to false, and
          // hands it to the selector, which stores it in a copy of the template's filter.
          String value = TripleComboField.valueOf(this.filterGroup, false);
        IndustrySelector.applyFilterFor(this.owner, value);
     }

     /**
      * Static access for listeners in this package. It calls onChange, which dereferences
      * filterGroup.
      */
     static void onChangeFor(IndustryFilterPanel panel) {
          panel.onChange();
     }

     static TripleComboBoxes filterGroupOf(IndustryFilterPanel panel) {
          return panel.filterGroup;
     }
}
