package jfa.groups;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import trader.common.tag.DateTimeTags;

/**
 * Deletes the minimum group after the user confirms; the button stays off once it is gone.
 */
class DeleteGroupListener implements ActionListener
{
	static final String MIN_GROUP = "$FA_MIN_GROUP$";

	final GroupSettingsPanel panel;
	final JPanel section;
	final JButton button;

	DeleteGroupListener(GroupSettingsPanel panel, JPanel section, JButton button)
	{
		this.panel = panel;
		this.section = section;
		this.button = button;
	}

	public void actionPerformed(ActionEvent e)
	{
		int answer = JOptionPane.showConfirmDialog(this.section, DateTimeTags.DELETE_SECTION_CONFIRM.text(),
			DateTimeTags.DELETE_TITLE.text(), JOptionPane.OK_CANCEL_OPTION);
		if (answer != JOptionPane.OK_OPTION)
		{
			return;
		}
		this.panel.controller.deleteGroup(MIN_GROUP);
		this.button.setEnabled(GroupController.getGroupModel(this.panel.controller).getData().getGroups().contains(MIN_GROUP));
	}
}
