package jfa.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jfa.allocations.AllocationParams;

/** The advisor margin choice of an order's allocation: strict or lax, and the strict account check. */
class AdvisorMarginPanelTest {

	@AfterEach
	void notAdvisor() {
		ClientApplication.getInstance().setValue("advisor", Boolean.FALSE);
	}

	private static void collect(Container c, Class type, List found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(child);
			if (child instanceof Container)
				collect((Container) child, type, found);
		}
	}

	private static List find(Container c, Class type) {
		List found = new ArrayList();
		collect(c, type, found);
		return found;
	}

	@Test
	void advisorChoosesLaxMarginAndTheStrictAccountCheck() {
		ClientApplication.getInstance().setValue("advisor", Boolean.TRUE);
		AtomicInteger applied = new AtomicInteger();
		AdvisorMarginPanel panel = new AdvisorMarginPanel(e -> applied.incrementAndGet());
		AllocationParams params = new AllocationParams();
		params.setStrictMargin(true);
		panel.loadParams(params, true);

		List radios = find(panel, JRadioButton.class);
		assertTrue(((JRadioButton) radios.get(0)).isSelected());
		assertFalse(((JRadioButton) radios.get(1)).isSelected());
		JCheckBox strictAccounts = (JCheckBox) find(panel, JCheckBox.class).get(0);
		assertFalse(strictAccounts.isSelected());

		((JRadioButton) radios.get(1)).doClick();
		strictAccounts.doClick();
		assertTrue(panel.apply());

		assertFalse(params.isStrictMargin());
		assertTrue(params.isStrictAccountCheck());
		assertEquals(1, applied.get());
	}

	@Test
	void otherUsersHaveNoStrictAccountCheck() {
		AdvisorMarginPanel panel = new AdvisorMarginPanel(null);
		AllocationParams params = new AllocationParams();
		panel.loadParams(params, false);

		// strict margin unless chosen otherwise, and the choice is locked
		assertTrue(find(panel, JCheckBox.class).isEmpty());
		assertFalse(((JRadioButton) find(panel, JRadioButton.class).get(0)).isEnabled());
		assertTrue(((JRadioButton) find(panel, JRadioButton.class).get(0)).isSelected());
		assertTrue(panel.apply());
		assertTrue(params.isStrictMargin());
		assertFalse(params.isStrictAccountCheck());
	}
}
