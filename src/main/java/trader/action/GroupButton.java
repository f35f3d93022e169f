package trader.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

/**
 * A button named after an action group; a click lists the group's items below it.
 */
public class GroupButton extends JButton {

	private final ActionGroup m_group;

	public GroupButton(String title, ActionGroup group) {
		super(title);
		m_group = group;
		setFocusable(false);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showItems();
			}
		});
	}

	public ActionGroup getGroup() {
		return m_group;
	}

	void showItems() {
		JPopupMenu menu = TradeRecord.createItemMenu(m_group.getItems());
		menu.show(this, 0, getHeight());
	}
}
