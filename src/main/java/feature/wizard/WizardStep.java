package feature.wizard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * A wizard being shown: its dialog and the page on it. Next (or Finish) asks the page to proceed;
 * a page that has nothing after it proceeds by closing the wizard.
 */
public class WizardStep implements WizardSwitch {

    private final Wizard wizard;
    private final JDialog dialog;
    private final JPanel pageHolder = new JPanel(new BorderLayout());
    private final JButton nextButton = new JButton(Language.get("Next"));
    private WizardPage page;

    WizardStep(Wizard wizard, Window owner) {
        this.wizard = wizard;
        dialog = new JDialog(owner, wizard.getWizardTitle());
        dialog.setModal(wizard.isModal());
        dialog.setName("wizard");
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                cancel();
            }
        });
        JButton cancel = new JButton(Language.get("Cancel"));
        cancel.setName("cancel");
        cancel.addActionListener(e -> cancel());
        nextButton.setName("next");
        nextButton.addActionListener(e -> page.proceed(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(nextButton);
        buttons.add(cancel);
        dialog.getContentPane().add(pageHolder, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.setSize(Wizard.dialogSize(wizard));
        dialog.setLocationRelativeTo(owner);
        Wizard.setStep(wizard, this);
        show(Wizard.firstPage(wizard));
    }

    /** Next (Finish) is on while the page can go on. */
    public void refresh() {
        nextButton.setEnabled(page.canProceed());
    }

    public Wizard getWizard() {
        return wizard;
    }

    public JDialog getDialog() {
        return dialog;
    }

    public WizardPage getPage() {
        return page;
    }

    /** Puts the page on the dialog; the button says Finish on a page that has nothing after it. */
    public void show(WizardPage next) {
        page = next;
        next.setWizard(wizard);
        pageHolder.removeAll();
        pageHolder.add(next, BorderLayout.CENTER);
        dialog.setTitle(next.getTitle() == null ? wizard.getWizardTitle() : wizard.getWizardTitle() + " - " + next.getTitle());
        nextButton.setText(Language.get(next.isLast() ? "Finish" : "Next"));
        nextButton.setEnabled(next.canProceed());
        pageHolder.revalidate();
        pageHolder.repaint();
    }

    /** Nothing comes after the page: the wizard is done. */
    public void next() {
        close();
    }

    /** Cancel closes the wizard when it allows it. */
    public void cancel() {
        if (wizard.canClose(dialog, this)) {
            close();
        }
    }

    public void close() {
        wizard.onClose();
        dialog.dispose();
    }

    /** Turns the Next (Finish) button on or off, e.g. while a page loads. */
    public void setNextEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }
}
