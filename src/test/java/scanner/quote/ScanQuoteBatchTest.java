package scanner.quote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import jclient.ErrorCodes;
import jsecdef.Contract2;
import jsecdef.SecurityDefinition;
import jutils.CompletionSignal;

/** A batch of security definitions updates the scanner rows of its contracts and tells the listeners; a paused scanner takes none. */
class ScanQuoteBatchTest {

	private static SecurityDefinition definition(int conid, String symbol) {
		SecurityDefinition d = new SecurityDefinition();
		d.setConid(conid);
		d.setSymbol(symbol);
		return d;
	}

	@Test
	void batchUpdatesItsRowsUnlessPaused() {
		QuoteManager manager = new QuoteManager();
		ErrorCodes row = new ErrorCodes();
		row.setKey("8314");
		manager.add(row);
		List<Quote> told = new CopyOnWriteArrayList<>();
		manager.addListener(told::add);

		Contract2 batch = new Contract2();
		batch.add(definition(8314, "IBM"));
		batch.add(definition(99, "XYZ"));
		CompletionSignal signal = new CompletionSignal();
		manager.onBatch(batch, signal);
		assertTrue(signal.isDone());
		Quote ibm = manager.quotes().find("8314");
		assertEquals(1, ibm.getUpdateCount());
		assertEquals("IBM", ibm.getContract().getSymbol());
		assertEquals(1, told.size());
		assertNull(manager.quotes().find("99"));

		manager.setPaused(true);
		CompletionSignal paused = new CompletionSignal();
		manager.onBatch(batch, paused);
		assertFalse(paused.isDone());
		assertEquals(1, ibm.getUpdateCount());
		assertEquals(1, told.size());
	}
}
