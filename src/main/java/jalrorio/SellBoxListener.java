package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SellBoxListener implements ActionListener {
	final ComboEditorPanel panel;

	SellBoxListener(ComboEditorPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.onComboChanged( e );
	}
}
