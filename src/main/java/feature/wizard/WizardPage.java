package feature.wizard;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * One page of a wizard dialog, shown under its title.
 */
public class WizardPage extends JPanel {

    private final String title;

    public WizardPage(String title) {
        super(new BorderLayout());
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
