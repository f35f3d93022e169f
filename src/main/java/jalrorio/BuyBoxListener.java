/*
 * Forwards every action event from the buy dropdown to the owning ComboEditorPanel's
 * onComboChanged handler.
 */
package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BuyBoxListener implements ActionListener{
	final ComboEditorPanel panel;
	BuyBoxListener(ComboEditorPanel panel){
		this.panel = panel ;
	}
	
	public void actionPerformed(ActionEvent e) {
		panel.onComboChanged(e) ;
	}

}// end of class
