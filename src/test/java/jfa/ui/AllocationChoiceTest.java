package jfa.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jfa.FAController;
import jfa.allocations.AllocationParams;
import jfa.groups.Group;
import jfa.groups.ListOfAccts;
import trader.common.PriceException;

/** The group choice of the allocation chooser: its list follows the advisor's groups, and a PctChange percentage outside -100..1000 is refused. */
class AllocationChoiceTest {
	private FAController.FAData data;

	@BeforeEach
	void setUp() throws Exception {
		File file = Files.createTempFile("groups", ".xml").toFile();
		file.delete();
		data = ClientApplication.getInstance().getAdvisorController().faData();
		data.setFile(file);
		data.groups().add(new Group("Growth", new ListOfAccts(Arrays.asList("DU1000")), "NetLiq"));
	}

	private GroupAllocationPanel bind(AllocationParams params) {
		GroupAllocationPanel panel = new GroupAllocationPanel(new ButtonGroup(), new FAItemList());
		panel.layOut();
		panel.joinListeners();
		panel.setSelected(true);
		panel.applyAllocation(data, params, new PriorityComparator(null), true);
		return panel;
	}

	private static AllocationParams pct(String percent) {
		AllocationParams params = AllocationParams.forPercent(0);
		params.setGroup("Growth");
		params.setPercentage(percent);
		return params;
	}

	@Test
	void groupListFollowsTheAdvisorsGroups() throws Exception {
		GroupAllocationPanel panel = bind(new AllocationParams());
		JComboBox combo = GroupAllocationPanel.getGroupCombo(panel);
		assertEquals(3, combo.getItemCount());
		assertEquals("Growth", combo.getItemAt(2));

		data.groups().add(new Group("Income", new ListOfAccts(Arrays.asList("DU2000")), "NetLiq"));
		data.refresh();
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals("Income", combo.getItemAt(3));
	}

	@Test
	void percentageOutsideItsRangeIsRefused() throws Exception {
		assertThrows(PriceException.class, () -> bind(pct("1001")).store());
		assertThrows(PriceException.class, () -> bind(pct("x")).store());

		AllocationParams params = pct("-100");
		assertTrue(bind(params).store());
		assertEquals("Growth", params.getGroup());
		assertEquals("PctChange", params.getMethod());
		assertEquals("-100", params.getPercentage());
	}
}
