package jfa.groups;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jfa.FAController;

import ji18n.Language;

/**
 * Edits the settings of the advisor's groups: the profiles chosen for the group, the largest number
 * of accounts whose P&amp;L is aggregated, and the deletion of the minimum group.
 */
public class GroupController
{
	private final FAController faController;
	private final GroupModel groupModel;
	private final GroupSettingsPanel panel;

	public GroupController(FAController faController)
	{
		this.faController = faController;
		this.groupModel = new GroupModel(faController.getData());
		this.panel = new GroupSettingsPanel(this);
	}

	public GroupSettingsPanel getPanel()
	{
		return this.panel;
	}

	/** Shows the settings over the parent; OK stores them and writes the groups and profiles. */
	public void show(Component parent)
	{
		Window owner = parent == null ? null : SwingUtilities.getWindowAncestor(parent);
		final JDialog dialog = new JDialog(owner, Language.get("Settings"));
		dialog.setModal(true);
		this.panel.refresh();
		// the profiles chosen before the dialog, which Cancel gives back
		final List chosen = new ArrayList(this.groupModel.getData().getSelected());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton(Language.get("OK"));
		ok.addActionListener(e -> {
			save();
			dialog.dispose();
		});
		JButton cancel = new JButton(Language.get("Cancel"));
		cancel.addActionListener(e -> {
			this.groupModel.getData().getSelected().clear();
			this.groupModel.getData().getSelected().addAll(chosen);
			dialog.dispose();
		});
		buttons.add(ok);
		buttons.add(cancel);
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				cancel.doClick();
			}
		});
		dialog.getContentPane().add(this.panel, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
		dialog.getContentPane().remove(this.panel);
	}

	/** Stores the panel's settings and the group's profiles. */
	public void save()
	{
		this.panel.saveSettings();
		this.groupModel.getData().commit();
		this.groupModel.getData().refresh();
	}

	/** Deletes a group from the data and writes the data; false when there was no such group. */
	boolean deleteGroup(String name)
	{
		Object group = this.groupModel.getData().groups().get(name);
		if (group == null)
		{
			return false;
		}
		this.groupModel.getData().groups().remove((Group) group);
		this.groupModel.getData().commit();
		this.groupModel.getData().refresh();
		this.panel.onGroupDeleted(this);
		return true;
	}

	static GroupModel getGroupModel(GroupController controller)
	{
		return controller.groupModel;
	}

	static FAController getFaController(GroupController controller)
	{
		return controller.faController;
	}
}
