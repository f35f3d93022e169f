/*
 * ComponentPanel that puts every radio button added to it into one shared ButtonGroup.
 */
package veldaren;

import java.awt.Component;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class RadioGroupPanel extends ComponentPanel {

    /**
     * Null until the first radio button arrives.
     */
    private ButtonGroup buttonGroup;

    public RadioGroupPanel(Object[] args) {
        super(args);
    }

    @Override
    public Component add(Component c) {
        Component added = c;
        if (BaseDialog.controlFlag == 0) {
            // Example: adding radio A, then a label, then radio B selects A, groups A with B, and
            // adds all three to the panel.
            if (c instanceof JRadioButton) {
                JRadioButton rButton = (JRadioButton) c;

                // the first radio button of the group starts selected
                if (buttonGroup == null) {
                    buttonGroup = new ButtonGroup();
                    rButton.setSelected(true);
                }
                buttonGroup.add(rButton);
            }
            added = super.add(c);
        }
        return added;
    }
}
