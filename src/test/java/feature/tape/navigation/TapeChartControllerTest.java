package feature.tape.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import feature.tape.data.TapeTickData;
import feature.tape.query.EventRelationship;
import jclient.ClientRecord;
import jclient.ErrorCodes;
import jfix.SecurityType;
import jtable.basic.CorporateHotkeyEntry;
import solleza.data.TapeFilterActionType;
import solleza.xml.Event;
import solleza.xml.HistoricalTick;
import veldaren.plaf.buttons.NavigationDirection;

/** Paging a tape back and forward through its query handler, and the filter modes it keeps. */
class TapeChartControllerTest {
	/** A step the controller asked for: direction, series and time. */
	static class Step {
		final NavigationDirection direction;
		final int seriesId;
		final long time;

		Step(NavigationDirection direction, int seriesId, long time) {
			this.direction = direction;
			this.seriesId = seriesId;
			this.time = time;
		}
	}

	final LinkedBlockingQueue<Step> steps = new LinkedBlockingQueue<Step>();
	final TapeChartController tape = new TapeChartController(new NavigationQueryHandler() {
		public void step(NavigationDirection direction, int seriesId, long time, boolean inclusive, int count, CorporateHotkeyEntry columns) {
			steps.add(new Step(direction, seriesId, time));
		}

		public EventRelationship queryRelationship(ErrorCodes account, Event[] events) {
			return EventRelationship.NONE;
		}

		public void destroy() {
		}
	});
	final ClientRecord contract = new ClientRecord();
	{
		contract.setSecurityType(SecurityType.STK);
	}

	/** Answers the step with trades at the given times, as the query service does. */
	private void answer(Step step, long... times) throws Exception {
		TapeLoader loader = new TapeLoader(tape, step.seriesId, contract, (NavigationRequest) TapeChartController.getRequests(tape).get(step.seriesId));
		List ticks = new ArrayList();
		for (long time : times) {
			ticks.add(new HistoricalTick(time, 10.0, 100, "NYSE", 0));
		}
		loader.addLastList(ticks, 0L);
		loader.finishUpdates();
		EventQueue.invokeAndWait(() -> { });
		EventQueue.invokeAndWait(() -> { });
	}

	private Step next() throws InterruptedException {
		Step step = steps.poll(5, TimeUnit.SECONDS);
		assertTrue(step != null, "a step was asked for");
		return step;
	}

	private long firstRow() {
		return ((TapeTickData) tape.getTicksFor(contract).get(0)).getTime();
	}

	@Test
	void pagesBackAndForwardUntilLive() throws Exception {
		tape.setAccount(contract);
		Step live = next();
		assertEquals(NavigationDirection.BACKWARD, live.direction, "a new contract asks for the newest ticks");
		answer(live, 5000, 6000, 7000);
		assertEquals(3, tape.getTicksFor(contract).size());
		assertEquals(0L, tape.getCurrentTime(), "still live");
		assertFalse(tape.canNavigate(NavigationDirection.FORWARD), "nothing newer than live");

		tape.navigate(NavigationDirection.BACKWARD);
		Step back = next();
		assertEquals(3000, back.time, "back up to the second before the first row shown (the handler adds a second)");
		tape.navigate(NavigationDirection.BACKWARD);
		answer(back, 2000, 3000);
		assertEquals(2000, firstRow());
		assertEquals(3000, tape.getCurrentTime(), "the tape shows the page's time");
		Step buffered = next();
		assertEquals(0, buffered.time, "a step asked for while loading runs after the answer");
		assertNull(tape.getBufferedDirection());

		answer(buffered);
		assertEquals(2000, firstRow(), "nothing older: the rows stay");

		tape.navigate(NavigationDirection.FORWARD);
		Step forward = next();
		assertEquals(NavigationDirection.FORWARD, forward.direction);
		assertEquals(4000, forward.time, "forward from the second after the last row shown");
		answer(forward, 4000, 5000);
		assertEquals(5000, tape.getCurrentTime(), "a page forward that ends before now is the next page, not live");

		tape.navigate(NavigationDirection.BACKWARD);
		Step superseded = next();
		tape.seekTo(0L);
		Step top = next();
		answer(superseded, 100);
		assertEquals(4000, firstRow(), "an answer to a superseded request is dropped");
		answer(top, 8000, 9000);
		assertEquals(8000, firstRow());
		tape.navigate(NavigationDirection.BACKWARD);
		assertEquals(6000, next().time, "the superseded request is not waited for");
	}

	@Test
	void forwardGoesLiveOnlyWithThePageThatReachesNow() throws Exception {
		long now = jutils.MarketCalendar.now();
		tape.setAccount(contract);
		answer(next(), now - 20000, now - 10000);
		tape.navigate(NavigationDirection.BACKWARD);
		answer(next(), now - 150000, now - 140000);
		tape.navigate(NavigationDirection.FORWARD);
		answer(next(), now - 100000, now - 60000);
		assertEquals(now - 60000, tape.getCurrentTime(), "the next page");
		tape.navigate(NavigationDirection.FORWARD);
		answer(next(), now - 30000);
		assertEquals(0L, tape.getCurrentTime(), "the page reaching now is live");
	}

	private List<Long> times() {
		List<Long> times = new ArrayList<Long>();
		for (Object row : tape.getTicksFor(contract))
			times.add(((TapeTickData) row).getTime());
		return times;
	}

	/** A page holds the rows the window shows: back and forward go on from them, a second cut in two goes whole to the next page. */
	@Test
	void pagesMoveOneScreenful() throws Exception {
		tape.setSpeed(2);
		tape.setAccount(contract);
		answer(next(), 1000, 2000, 3000, 3000, 4000);
		assertEquals(List.of(4000L), times(), "the newest that fit, without half of 3000's second");
		tape.navigate(NavigationDirection.BACKWARD);
		Step back = next();
		assertEquals(2000, back.time, "back up to the second before the first row shown");
		answer(back, 1000, 2000, 3000, 3000);
		assertEquals(List.of(3000L, 3000L), times());
		tape.navigate(NavigationDirection.FORWARD);
		Step forward = next();
		assertEquals(4000, forward.time);
		answer(forward, 4000, 5000, 6000);
		assertEquals(List.of(4000L, 5000L), times(), "the oldest that fit");
		assertEquals(5000, tape.getCurrentTime(), "a page, not live");
		tape.setSpeed(1);
		assertEquals(forward.time, next().time, "a new height asks the page again to fit it");
	}

	/** A filter change asks the page shown again as it was asked, not from its last row (a second later). */
	@Test
	void aFilterChangeAsksThePageAgain() throws Exception {
		tape.setAccount(contract);
		answer(next(), 5000, 6000);
		tape.navigate(NavigationDirection.BACKWARD);
		Step back = next();
		// a trade in the page's last second (the handler ends a backward page a second after its time)
		answer(back, 2000, back.time + 1000);
		tape.setFilterActive(TapeFilterActionType.FILTER_ONLY_BLOCKS, true);
		Step again = next();
		assertEquals(back.direction, again.direction);
		assertEquals(back.time, again.time, "the same page");
	}

	@Test
	void blockModesExcludeEachOther() {
		tape.setFilterActive(TapeFilterActionType.FILTER_ONLY_BLOCKS, true);
		assertTrue(tape.getActiveFilterTypes().contains(TapeFilterActionType.FILTER_ONLY_BLOCKS));
		assertFalse(tape.getActiveFilterTypes().contains(TapeFilterActionType.FILTER_ANY_LAST_SIZE));
		tape.setFilterActive(TapeFilterActionType.FILTER_EXCLUDE_BLOCKS, true);
		assertFalse(tape.getActiveFilterTypes().contains(TapeFilterActionType.FILTER_ONLY_BLOCKS));
		tape.setFilterActive(TapeFilterActionType.FILTER_EXCLUDE_BLOCKS, false);
		assertEquals(1, tape.getActiveFilterTypes().size());
		assertTrue(tape.getActiveFilterTypes().contains(TapeFilterActionType.FILTER_ANY_LAST_SIZE), "no block mode falls back to any size");
	}

	@Test
	void pagedBackTheTimeFrameIsThePageAndReverseTurnsTheOrder() throws Exception {
		tape.setAccount(contract);
		answer(next(), 5000, 6000, 7000);
		assertTrue(jhmds.data.TimeFrame.isDefault(tape.getTimeFrame()), "a live tape has the default span");
		tape.step(NavigationDirection.BACKWARD);
		answer(next(), 2000, 3000);
		assertEquals(new jhmds.data.TimeFrame(2000, 3000), tape.getTimeFrame(), "the span of the page shown");

		tape.onReverse();
		assertEquals(feature.tape.TapeDirection.BOTTOM_TO_TOP, tape.getDirection());
		tape.onReverse();
		assertEquals(feature.tape.TapeDirection.TOP_TO_BOTTOM, tape.getDirection());
	}

	/** Answers the step with trades of these sizes and prices, a second apart. */
	private void answer(Step step, long[] sizes, double[] prices) throws Exception {
		TapeLoader loader = new TapeLoader(tape, step.seriesId, contract, (NavigationRequest) TapeChartController.getRequests(tape).get(step.seriesId));
		List ticks = new ArrayList();
		for (int i = 0; i < sizes.length; i++) {
			ticks.add(new HistoricalTick(1000L * (i + 1), prices[i], sizes[i], "NYSE", 0));
		}
		loader.addLastList(ticks, 0L);
		loader.finishUpdates();
		EventQueue.invokeAndWait(() -> { });
		EventQueue.invokeAndWait(() -> { });
	}

	private List<Long> sizes() {
		List<Long> sizes = new ArrayList<Long>();
		for (Object row : tape.getTicksFor(contract))
			sizes.add(((TapeTickData) row).getSize());
		return sizes;
	}

	@Test
	void theBlockModesAndThePriceRangeFilterThePage() throws Exception {
		long[] sizes = { 100, 500, 2000 };
		double[] prices = { 10.0, 10.5, 11.0 };
		tape.setAccount(contract);
		answer(next(), sizes, prices);
		assertEquals(List.of(100L, 500L, 2000L), sizes());
		solleza.xml.TapeFilterParameters block = new solleza.xml.TapeFilterParameters();
		block.setBlockSize(500);
		tape.applyFilter(block);

		tape.setFilterActive(TapeFilterActionType.FILTER_ONLY_BLOCKS, true);
		answer(next(), sizes, prices);
		assertEquals(List.of(500L, 2000L), sizes(), "only trades of the block size or more");
		tape.setFilterActive(TapeFilterActionType.FILTER_EXCLUDE_BLOCKS, true);
		answer(next(), sizes, prices);
		assertEquals(List.of(100L), sizes(), "no blocks");

		tape.setFilterActive(TapeFilterActionType.FILTER_ANY_LAST_SIZE, true);
		answer(next(), sizes, prices);
		tape.setFilterActive(TapeFilterActionType.FILTER_BY_PRICE, true);
		solleza.xml.TapeFilterParameters range = new solleza.xml.TapeFilterParameters();
		range.setMinPrice(10.2);
		range.setMaxPrice(10.8);
		tape.applyFilter(range);
		answer(next(), sizes, prices);
		assertEquals(List.of(500L), sizes(), "only trades within the price range");
	}
}
