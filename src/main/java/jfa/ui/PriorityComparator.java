package jfa.ui;

import java.awt.Component;

import jclient.ClientApplication;

import jfa.FAController;
import jfa.groups.GroupController;

/**
 * The owner of an allocation chooser: its modify buttons open the groups and profiles settings
 * over it, and the chooser's lists are filled again when they close.
 */
public class PriorityComparator {
	private final Component parent;

	public PriorityComparator(Component parent) {
		this.parent = parent;
	}

	public void onGroupsModify() {
		edit();
	}

	public void onProfilesModify() {
		edit();
	}

	private void edit() {
		FAController controller = ClientApplication.getInstance().getAdvisorController();
		new GroupController(controller).show(parent);
		controller.getData().refresh();
	}
}
