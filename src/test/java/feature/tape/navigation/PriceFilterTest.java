package feature.tape.navigation;

import static jclient.StandInServer.onEventThread;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import feature.tape.query.EventRelationship;
import feature.tape.search.PriceFilterPanel;
import feature.tape.search.PriceRangeEditor;
import jclient.ErrorCodes;
import jtable.basic.CorporateHotkeyEntry;
import solleza.data.TapeFilterActionType;
import solleza.xml.Event;
import veldaren.plaf.buttons.NavigationDirection;

/** The tape's price filter bar: the range it applies, what it refuses, and reset. */
class PriceFilterTest {
	final TapeChartController tape = new TapeChartController(new NavigationQueryHandler() {
		public void step(NavigationDirection direction, int seriesId, long time, boolean inclusive, int count, CorporateHotkeyEntry columns) {
		}

		public EventRelationship queryRelationship(ErrorCodes account, Event[] events) {
			return EventRelationship.NONE;
		}

		public void destroy() {
		}
	});

	@Test
	void appliesTypedRangeAndResets() throws Exception {
		onEventThread(() -> {
			PriceFilterPanel bar = new PriceFilterPanel(null, tape);
			PriceRangeEditor editor = bar.getEditor();
			editor.getFromField().setText("12");
			editor.getToField().setText("11");
			editor.getToField().postActionEvent();
			assertEquals(Double.MAX_VALUE, tape.getCurrentParameters().getMinPrice(), "a range running backwards is not applied");

			editor.getToField().setText("12.5");
			editor.getToField().postActionEvent();
			assertEquals(12.0, tape.getCurrentParameters().getMinPrice());
			assertEquals(12.5, tape.getCurrentParameters().getMaxPrice());

			editor.getToField().setText("");
			editor.getFromField().postActionEvent();
			assertEquals(12.0, tape.getCurrentParameters().getMinPrice());
			assertEquals(Double.MAX_VALUE, tape.getCurrentParameters().getMaxPrice(), "an empty field is an open bound");

			tape.setFilterActive(TapeFilterActionType.FILTER_BY_PRICE, true);
			((JButton) bar.getComponent(2)).doClick();
			assertFalse(tape.getActiveFilterTypes().contains(TapeFilterActionType.FILTER_BY_PRICE));
			assertEquals(Double.MAX_VALUE, tape.getCurrentParameters().getMinPrice(), "reset lifts both bounds");
			assertEquals("", editor.getFromField().getText());

			return null;
		});
	}
}
