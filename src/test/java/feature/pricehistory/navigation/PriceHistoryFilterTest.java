package feature.pricehistory.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import feature.tape.navigation.TapeNavigationEvent;
import solleza.data.TapeFilterActionType;

/** The price history takes only the jump to a date as a filter, and tells its listeners of real changes. */
class PriceHistoryFilterTest {
	@Test
	void onlyTheJumpToADateIsAFilterAndOnlyAChangeIsAnnounced() throws Exception {
		PriceHistoryNavigator navigator = new PriceHistoryNavigator();
		List<TapeNavigationEvent.EventType> events = new ArrayList<>();
		navigator.addListener(holder -> events.add(holder.getEventType()));

		navigator.updateFilter(TapeFilterActionType.FILTER_BY_PRICE, true);
		navigator.updateFilter(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME, true);
		navigator.updateFilter(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME, true);
		EventQueue.invokeAndWait(() -> { });
		assertFalse(navigator.getFilterState().contains(TapeFilterActionType.FILTER_BY_PRICE));
		assertTrue(navigator.getFilterState().contains(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME));
		assertEquals(List.of(TapeNavigationEvent.EventType.FILTER_STATE), events);

		navigator.updateFilter(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME, false);
		EventQueue.invokeAndWait(() -> { });
		assertFalse(navigator.getFilterState().contains(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME));
		assertEquals(2, events.size());
	}
}
