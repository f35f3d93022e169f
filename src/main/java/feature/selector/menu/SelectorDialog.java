package feature.selector.menu;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * A selector's dialog; OK closes it (on the event thread, whichever thread confirms it).
 */
public class SelectorDialog extends JDialog {

	public void onOK() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setVisible(false);
				dispose();
			}
		});
	}
}
