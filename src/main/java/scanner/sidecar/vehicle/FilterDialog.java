package scanner.sidecar.vehicle;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The industry filter's popup under the selector's button: it closes when it loses the focus.
 */
class FilterDialog extends JDialog {

	final IndustrySelector owner;

	FilterDialog(IndustrySelector owner, Frame frame, Point location) {
		super(frame);
		this.owner = owner;
		init(location);
	}

	FilterDialog(IndustrySelector owner, Dialog dialog, Point location) {
		super(dialog);
		this.owner = owner;
		init(location);
	}

	private void init(Point location) {
		setUndecorated(true);
		IndustryFilterPanel panel = new IndustryFilterPanel(owner);
		panel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		JPanel content = new JPanel(new java.awt.BorderLayout());
		content.setBorder(BorderFactory.createLineBorder(java.awt.Color.GRAY));
		content.add(panel);
		setContentPane(content);
		pack();
		if (location == null && owner.isShowing()) {
			location = owner.getLocationOnScreen();
			location.translate(0, owner.getHeight());
		}
		if (location != null) setLocation(location);
		addWindowListener(new PopupCloseAdapter(this));
	}
}
