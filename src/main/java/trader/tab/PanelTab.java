package trader.tab;

import javax.swing.JPanel;

/**
 * A tab that shows a panel of its own in its frame's content area while selected.
 */
public interface PanelTab {

	JPanel getPanel();
}
