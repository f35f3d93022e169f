/*
 * Params panel that adds one option check box below the inherited controls and maps it to the
 * option flag in AllocationParams.
 */
package jfa.ui;

import java.awt.Component;

import javax.swing.JCheckBox;

import jalrotor.def.AllocationParamsPanel;

import jfa.allocations.AllocationParams;

import trader.common.Colors;
import trader.common.tag.Tags;

public class AllocationOptionsPanel extends AllocationParamsPanel {

    private JCheckBox optionCheckBox;

    public JCheckBox getOptionCheckBox() {
        return optionCheckBox;
    }
    
    @Override
    protected void createComponents() {
        super.createComponents();
        optionCheckBox = Tags.ALLOCATION_OPTION.createCheckBox();
        final Component verticalStrut = Colors.createSpacer();
        add(verticalStrut);
        add(optionCheckBox);
        Colors.bindVisibility(optionCheckBox, verticalStrut);
    }

    public void load(AllocationParams params) {
        super.load(params);
        optionCheckBox.setSelected(params.isOptionEnabled());
        // load always re-enables the box, whatever state it was left in.
        optionCheckBox.setEnabled(true);

    }

    public void store(AllocationParams params) {
        super.store(params);
        // A hidden box leaves the option flag in params unchanged rather than storing its
        // selection.
        if (optionCheckBox.isVisible()) {
            params.setOptionEnabled(optionCheckBox.isSelected());
        }
    }

    public boolean isOptionSelected() {
        return optionCheckBox.isSelected();
    }
}
