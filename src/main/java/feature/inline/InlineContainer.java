package feature.inline;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * The panel that holds an inline bar and the fields above it.
 */
public class InlineContainer extends JPanel {
    private boolean m_collapsible;

    public InlineContainer() {
    }

    public void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    /** A collapsible container gives no room to the parts that are hidden. */
    public void setCollapsible(boolean collapsible) {
        m_collapsible = collapsible;
    }

    public boolean isCollapsible() {
        return m_collapsible;
    }
}
