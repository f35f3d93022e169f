package feature.wizard;

import java.awt.Window;

/**
 * Shows a wizard over its owner, on its first page.
 */
public class WizardLauncher {

    public static WizardStep show(Wizard wizard, Window owner) {
        WizardStep step = new WizardStep(wizard, owner);
        step.getDialog().setVisible(true);
        return step;
    }
}
