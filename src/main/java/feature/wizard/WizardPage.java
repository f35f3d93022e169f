package feature.wizard;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * One page of a wizard dialog, shown under its title.
 */
public class WizardPage extends JPanel {

    private final String title;
    private final JPanel contentPanel = new JPanel();

    public WizardPage(String title) {
        super(new BorderLayout());
        this.title = title;
        add(contentPanel, BorderLayout.CENTER);
    }

    public String getTitle() {
        return title;
    }

    /** The panel that holds the page's own components. */
    public JPanel getContentPanel() {
        return contentPanel;
    }

    private Wizard wizard;

    /** The wizard that shows the page; null before it is shown. */
    public Wizard getWizard() {
        return wizard;
    }

    void setWizard(Wizard wizard) {
        this.wizard = wizard;
    }

    /** Whether the page has what it needs to go on. */
    public boolean canProceed() {
        return true;
    }

    /** Lets go of what the page shows when its wizard closes. */
    public void dispose() {
        removeAll();
    }

    /** Whether nothing comes after this page (its button finishes the wizard). */
    public boolean isLast() {
        return false;
    }

    /** Goes on to the wizard's next page. */
    public void proceed(WizardSwitch wizardSwitch) {
        wizardSwitch.next();
    }
}
