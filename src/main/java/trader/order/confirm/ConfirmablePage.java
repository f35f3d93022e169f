package trader.order.confirm;

import java.awt.Component;

import javax.swing.JDialog;

import feature.wizard.WizardPage;

/**
 * A page shown in a dialog whose OK confirms it: the dialog closes when the page has done its work.
 */
public interface ConfirmablePage {

    Component getComponent();

    WizardPage getWizardPage();

    /** Does the page's work; false when it could not, and the dialog stays open. */
    boolean confirm(JDialog dialog);
}
