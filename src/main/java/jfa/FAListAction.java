package jfa;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.Session;

import ji18n.Language;

import trader.common.tag.DateTimeTags;

import veldaren.plaf.PlafColors;

/**
 * Lists the advisor's groups and profiles, with Import, Export and Validate. The import, the
 * validation and the repair reload the lists through it.
 */
public class FAListAction extends AbstractAction {

	/** A list of names that shows the current entries of one map of the FA data. */
	public static class NameView extends JList {
		private final boolean groups;

		NameView(boolean groups) {
			this.groups = groups;
		}

		public void refresh() {
			FAController.FAData data = Session.instance().faController().faData();
			setListData(FAUtils.toNameArray(groups ? data.groups().values() : data.profiles().values()));
		}
	}

	private final NameView groupsView = new NameView(true);
	private final NameView profilesView = new NameView(false);
	private JDialog dialog;

	public FAListAction() {
		super(Language.get("Groups_And_Profiles"));
	}

	public NameView groupsView() {
		return groupsView;
	}

	public NameView profilesView() {
		return profilesView;
	}

	/** Reads the data again, so the lists show what was saved last. */
	public void reload() {
		Session.instance().faController().faData().reload();
	}

	public void actionPerformed(ActionEvent e) {
		if (dialog == null) {
			dialog = new JDialog(Session.instance().mainFrame(), Language.get("Groups_And_Profiles"));
			JPanel lists = new JPanel(new GridLayout(1, 2, 5, 5));
			JScrollPane g = new JScrollPane(groupsView);
			g.setBorder(DateTimeTags.GROUPS.titledBorder(PlafColors.BORDER));
			JScrollPane p = new JScrollPane(profilesView);
			p.setBorder(DateTimeTags.PROFILES.titledBorder(PlafColors.BORDER));
			lists.add(g);
			lists.add(p);
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttons.add(button("Import", ev -> new FAGroupsAndProfilesImporter().runImport(this)));
			buttons.add(button("Export", ev -> new FAGroupsAndProfilesExporter().showExportDialog()));
			buttons.add(button("Validate", ev -> new FAGroupsAndProfilesValidator().showValidator(this)));
			buttons.add(button("Settings", ev -> new jfa.groups.GroupController(Session.instance().faController()).show(dialog)));
			dialog.getContentPane().add(lists, BorderLayout.CENTER);
			dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
			dialog.setSize(460, 320);
			dialog.setLocationRelativeTo(Session.instance().mainFrame());
		}
		groupsView.refresh();
		profilesView.refresh();
		dialog.setVisible(true);
	}

	private JButton button(String text, java.awt.event.ActionListener l) {
		JButton b = new JButton(Language.get(text));
		b.addActionListener(l);
		return b;
	}
}
