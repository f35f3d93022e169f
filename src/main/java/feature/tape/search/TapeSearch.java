package feature.tape.search;

import javax.swing.JPanel;

import feature.tape.TapeColumnSettings;

/**
 * A search bar over a tape's rows.
 */
public class TapeSearch extends JPanel {

    private final TapeColumnSettings settings;

    /** A bar over the tape whose column settings it reads. */
    public TapeSearch(TapeColumnSettings settings) {
        this.settings = settings;
        setOpaque(false);
    }

    /** Lets go of the bar's parts: it leaves its parent. */
    public void destroy() {
        if (getParent() != null) {
            getParent().remove(this);
        }
        removeAll();
    }
}
