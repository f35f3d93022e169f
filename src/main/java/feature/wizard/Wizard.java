package feature.wizard;

import java.awt.Dimension;

/**
 * A dialog of pages that leads the user through one task: the title, the size, whether it blocks
 * its owner and the page it starts on. The pages go on from one to the next (WizardPage.proceed);
 * WizardLauncher shows it.
 */
public abstract class Wizard {

    public abstract String getWizardTitle();

    protected abstract WizardPage getFirstPage();

    protected Dimension getDialogSize() {
        return new Dimension(500, 400);
    }

    public boolean isModal() {
        return false;
    }

    /** The help topic of the wizard; null when it has none. */
    public trader.common.HelpLink getHelpLink() {
        return null;
    }

    /** Whether the wizard may finish before its last page. */
    public boolean isFinishEnabled() {
        return false;
    }

    /** Whether the wizard may close now (Cancel or the window's close). */
    public boolean canClose(java.awt.Window parent, WizardStep currentStep) {
        return true;
    }

    /** The wizard closed: the subclass lets go of its pages. */
    public void onClose() {
        firstPage(this).dispose();
    }

    private WizardStep step;

    /** The page's state changed: the shown step updates its buttons. */
    public void refresh() {
        if (step != null) {
            step.refresh();
        }
    }

    static void setStep(Wizard wizard, WizardStep step) {
        wizard.step = step;
    }

    static WizardPage firstPage(Wizard wizard) {
        return wizard.getFirstPage();
    }

    static Dimension dialogSize(Wizard wizard) {
        return wizard.getDialogSize();
    }
}
