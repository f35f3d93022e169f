package jcolumn;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A small popup at the mouse with an item's information and, where given, a link button under it;
 * the link's listener runs and the popup closes.
 */
public class InfoPopup extends JPopupMenu {

	private InfoPopup(String text, String linkText, final ActionListener linkListener, boolean linkEnabled) {
		JPanel panel = new JPanel(new BorderLayout(0, 4));
		panel.setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
		JTextArea area = new JTextArea(text);
		area.setEditable(false);
		area.setOpaque(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setColumns(24);
		panel.add(area, BorderLayout.CENTER);
		if (linkText != null) {
			JButton link = new JButton(linkText);
			link.setEnabled(linkEnabled);
			link.setBorderPainted(false);
			link.setContentAreaFilled(false);
			if (linkListener != null) link.addActionListener(linkListener);
			panel.add(link, BorderLayout.SOUTH);
		}
		add(panel);
	}

	public static InfoPopup show(MouseEvent event, String text, String linkText, ActionListener linkListener, Object context, boolean linkEnabled) {
		InfoPopup popup = new InfoPopup(text, linkText, linkListener, linkEnabled);
		popup.show(event.getComponent(), event.getX(), event.getY());
		return popup;
	}

	/** Closes the popup that holds the source of the event. */
	public static void close(ActionEvent event) {
		if (event == null || !(event.getSource() instanceof Component)) return;
		Component popup = SwingUtilities.getAncestorOfClass(InfoPopup.class, (Component) event.getSource());
		if (popup != null) ((JComponent) popup).setVisible(false);
	}
}
