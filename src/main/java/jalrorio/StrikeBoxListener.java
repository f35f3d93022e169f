package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StrikeBoxListener implements ActionListener {
	final ComboEditorPanel panel;

	StrikeBoxListener(ComboEditorPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		ComboPanelBase.groupChanged( panel, panel.strikeGroup );
	}
}
