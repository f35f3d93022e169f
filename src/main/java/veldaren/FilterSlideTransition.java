package veldaren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A step run when a field is committed (Enter or an action of the field).
 */
public abstract class FilterSlideTransition implements ActionListener, Runnable {

	public abstract void perform();

	public void actionPerformed(ActionEvent e) {
		perform();
	}

	public void run() {
		perform();
	}
}
