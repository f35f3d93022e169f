package jfa.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jfa.FAController;
import jfa.allocations.AllocationParams;
import jfa.groups.Group;
import jfa.groups.ListOfAccts;

/** The allocation chooser: picking a group takes the group's method, and saving stores the choice and the margin into the advisor's allocation. */
class AllocationPanelTest {

	private static java.util.List find(java.awt.Container c, Class type) {
		java.util.List found = new java.util.ArrayList();
		for (java.awt.Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(child);
			if (child instanceof java.awt.Container)
				found.addAll(find((java.awt.Container) child, type));
		}
		return found;
	}

	@Test
	void chosenGroupIsSavedWithItsMethodAndMargin() throws Exception {
		File file = Files.createTempFile("groups", ".xml").toFile();
		file.delete();
		FAController.FAData data = ClientApplication.getInstance().getAdvisorController().faData();
		data.setFile(file);
		data.groups().add(new Group("Growth", new ListOfAccts(Arrays.asList("DU1000")), "NetLiq"));

		AllocationPanel panel = new AllocationPanel();
		AllocationParams params = new AllocationParams();
		panel.bindAllocation(data, params, new PriorityComparator(null), true);
		JComboBox groups = (JComboBox) find(panel, JComboBox.class).get(0);
		groups.setSelectedItem("Growth");
		JComboBox methods = (JComboBox) find(panel, JComboBox.class).get(1);
		assertEquals("NetLiq", methods.getSelectedItem());

		((JRadioButton) find(panel, JRadioButton.class).get(4)).doClick();
		panel.saveAllocation();
		assertEquals("Growth", data.getAllocation().getGroup());
		assertEquals("NetLiq", data.getAllocation().getMethod());
		assertFalse(params.isStrictMargin());
	}
}
