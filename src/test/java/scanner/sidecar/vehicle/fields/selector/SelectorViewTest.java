package scanner.sidecar.vehicle.fields.selector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The field selector: groups open and close, the filter narrows them, a clicked item goes. */
class SelectorViewTest {
	private SelectorGroup price;
	private SelectorGroup volume;
	private SelectorItem avgVolume;

	private SelectorModel model() {
		price = new SelectorGroup("1", "Price");
		price.addItem(new SelectorItem(null, "10", "Last"));
		price.addItem(new SelectorItem(null, "11", "Close"));
		volume = new SelectorGroup("2", "Volume");
		volume.addItem(new SelectorItem(null, "20", "Volume"));
		avgVolume = new SelectorItem(null, "21", "Avg Volume");
		volume.addItem(avgVolume);
		List groups = new ArrayList();
		groups.add(price);
		groups.add(volume);
		return new SelectorModel(groups);
	}

	@Test
	void filterNarrowsGroupsAndItems() {
		SelectorModel model = model();
		assertTrue(model.isGroupVisible(price));
		assertFalse(model.isItemVisible(avgVolume));
		model.setFilter("VOL");
		assertFalse(model.isGroupVisible(price));
		assertTrue(model.isGroupVisible(volume));
		assertTrue(model.isItemVisible(avgVolume));
		assertEquals(Arrays.asList(avgVolume, volume.getItems().get(0)), model.getFilteredItems());
		model.setFilter("");
		assertFalse(model.hasFilter());
	}

	@Test
	void openingAGroupShowsItsItemsAndAClickedItemGoes() throws Exception {
		SelectorModel model = model();
		SelectorView[] view = new SelectorView[1];
		SwingUtilities.invokeAndWait(() -> view[0] = new SelectorView(model, SelectorRenderer.DEFAULT));
		assertEquals(2, rows(view[0]));

		SwingUtilities.invokeAndWait(() -> model.expandGroup(volume));
		waitForRows(view[0], 4);
		assertTrue(volume.isExpanded());

		SwingUtilities.invokeAndWait(() -> model.removeItem(avgVolume));
		waitForRows(view[0], 3);
		assertEquals(1, volume.getItems().size());

		SwingUtilities.invokeAndWait(() -> model.collapseGroup(volume));
		waitForRows(view[0], 2);
		assertFalse(volume.isExpanded());
	}

	/** After the popup's delayed refresh rebuilds the rows, a click on a heading lands on the new row. */
	@Test
	void reloadedRowsTakeTheClicks() throws Exception {
		SelectorModel model = model();
		javax.swing.JFrame[] frame = new javax.swing.JFrame[1];
		SelectorView[] view = new SelectorView[1];
		SwingUtilities.invokeAndWait(() -> {
			view[0] = new SelectorView(model, SelectorRenderer.DEFAULT);
			frame[0] = new javax.swing.JFrame();
			frame[0].add(view[0]);
			frame[0].pack();
			frame[0].setVisible(true);
		});
		Thread.sleep(500);
		SwingUtilities.invokeAndWait(() -> view[0].reload());
		try {
			Component[] hit = new Component[1];
			long end = System.currentTimeMillis() + 5000;
			do {
				Thread.sleep(50);
				SwingUtilities.invokeAndWait(() -> {
					Component heading = SelectorView.getRowPanel(view[0]).getComponent(1);
					hit[0] = heading.getHeight() == 0 ? null : SwingUtilities.getDeepestComponentAt(
							SelectorView.getRowPanel(view[0]), heading.getX() + 5, heading.getY() + heading.getHeight() / 2);
					if (hit[0] != null)
						hit[0].dispatchEvent(new java.awt.event.MouseEvent(hit[0], java.awt.event.MouseEvent.MOUSE_CLICKED,
								System.currentTimeMillis(), 0, 1, 1, 1, false, java.awt.event.MouseEvent.BUTTON1));
				});
			} while (hit[0] == null && System.currentTimeMillis() < end);
			assertTrue(volume.isExpanded());
		} finally {
			SwingUtilities.invokeAndWait(() -> frame[0].dispose());
		}
	}

	private static int rows(SelectorView view) throws Exception {
		int[] count = new int[1];
		SwingUtilities.invokeAndWait(() -> {
			Component[] all = SelectorView.getRowPanel(view).getComponents();
			count[0] = all.length;
		});
		return count[0];
	}

	private static void waitForRows(SelectorView view, int expected) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (rows(view) != expected && System.currentTimeMillis() < end)
			Thread.sleep(20);
		assertEquals(expected, rows(view));
	}
}
