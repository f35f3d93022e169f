package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpiryBoxListener implements ActionListener {
	final ComboEditorPanel panel;

	ExpiryBoxListener(ComboEditorPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		ComboPanelBase.groupChanged( panel, panel.expiryGroup );
	}
}
