package feature.tape.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import feature.tape.TapeDirection;
import feature.tape.query.EventRelationship;
import feature.tape.ui.HotkeyEntry;
import jclient.ClientRecord;
import jclient.ErrorCodes;
import jfix.SecurityType;
import jtable.basic.CorporateHotkeyEntry;
import solleza.xml.Event;
import veldaren.plaf.buttons.NavigationButton;
import veldaren.plaf.buttons.NavigationDirection;
import veldaren.plaf.buttons.ToTopButton;

/** The tape's navigation bar: its buttons follow the tape's direction and step the tape. */
class TapeNavigationBarTest {
	final LinkedBlockingQueue<NavigationDirection> steps = new LinkedBlockingQueue<NavigationDirection>();
	final TapeChartController tape = new TapeChartController(new NavigationQueryHandler() {
		public void step(NavigationDirection direction, int seriesId, long time, boolean inclusive, int count, CorporateHotkeyEntry columns) {
			steps.add(direction);
		}

		public EventRelationship queryRelationship(ErrorCodes account, Event[] events) {
			return EventRelationship.NONE;
		}

		public void destroy() {
		}
	});

	private NavigationButton button(HotkeyEntry bar, String where) {
		for (Component c : bar.getComponents()) {
			if (!(c instanceof ToTopButton) && where.equals(((java.awt.BorderLayout) bar.getLayout()).getConstraints(c))) {
				return (NavigationButton) c;
			}
		}
		throw new AssertionError(where);
	}

	@Test
	void buttonsStepTheTapeTheWayItRuns() throws Exception {
		ClientRecord contract = new ClientRecord();
		contract.setSecurityType(SecurityType.STOCK);
		tape.setAccount(contract);
		assertEquals(NavigationDirection.BACKWARD, steps.poll(5, TimeUnit.SECONDS));
		TapeChartController.getPendingQueries(tape).clear();

		HotkeyEntry[] bar = new HotkeyEntry[1];
		EventQueue.invokeAndWait(() -> bar[0] = new HotkeyEntry(tape));
		NavigationButton top = button(bar[0], "North");
		NavigationButton bottom = button(bar[0], "South");
		assertEquals(NavigationDirection.FORWARD, top.getDirection(), "newest rows on top: the top button goes newer");
		assertFalse(top.isEnabled(), "nothing newer than live");
		assertTrue(bottom.isEnabled());

		EventQueue.invokeAndWait(bottom::doClick);
		assertEquals(NavigationDirection.BACKWARD, steps.poll(5, TimeUnit.SECONDS));

		EventQueue.invokeAndWait(() -> tape.setDirection(TapeDirection.BOTTOM_TO_TOP));
		assertEquals(NavigationDirection.BACKWARD, top.getDirection(), "newest rows at the bottom: the buttons swap");
		EventQueue.invokeAndWait(() -> bar[0].destroy());
	}
}
