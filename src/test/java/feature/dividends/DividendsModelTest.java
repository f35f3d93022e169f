package feature.dividends;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import feature.company.fundamentals.ui.DividendItem;

/** The server's dividend history lines become items, newest ex date first; unreadable lines are left out. */
class DividendsModelTest {

	@Test
	void historyLinesParseNewestFirstAndBadLinesAreSkipped() {
		String lines = "20250101;20250115;20250116;20250130;Cash;0.5\nbad line\n20250401;20250415;20250416;20250430;Special;1.25\n20250501;20250515;x;y;Cash;abc\n";
		List items = DividendsModel.parse(lines.getBytes(StandardCharsets.UTF_8));
		assertEquals(2, items.size());
		assertEquals("Special", ((DividendItem) items.get(0)).type());
		assertEquals(1.25, ((DividendItem) items.get(0)).amount());
	}

	@Test
	void linesWithoutAnExDateDoNotUnsortTheDatedOnes() {
		String lines = "20250101;20250115;20250116;20250130;Cash;0.5\n20250201;x;20250216;20250228;Undated;0.7\n20250401;20250415;20250416;20250430;Special;1.25\n";
		List items = DividendsModel.parse(lines.getBytes(StandardCharsets.UTF_8));
		assertEquals("Special", ((DividendItem) items.get(0)).type());
		assertEquals("Cash", ((DividendItem) items.get(1)).type());
	}
}
