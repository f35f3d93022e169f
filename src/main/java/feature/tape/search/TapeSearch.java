package feature.tape.search;

import javax.swing.JPanel;

/**
 * A search bar over a tape's rows.
 */
public class TapeSearch extends JPanel {

    /** Lets go of the bar's parts: it leaves its parent. */
    public void destroy() {
        if (getParent() != null) {
            getParent().remove(this);
        }
        removeAll();
    }
}
