package feature.tape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.Contract2;

import jhmds.settings.ColumnDescriptions;
import jhmds.settings.TapeColumnMode;
import jhmds.settings.TimeSalesConfig;

import torlerel.IndexCapability;
import torlerel.UpdateColumnsTask;

import trader.configuration.ConfigurationListener;

/** The column mode the tape's dialog picks, the tape's copy of the settings, and the index capability a tape waits for. */
class TapeColumnSettingsTest {

	@Test
	void aModeShowsItsColumnsAndTellsTheTapes() {
		TimeSalesConfig config = new TimeSalesConfig();
		AtomicInteger heard = new AtomicInteger();
		ConfigurationListener listener = new ConfigurationListener() {
			public void onConfigurationChanged() {
				heard.incrementAndGet();
			}
		};
		ClientApplication.getInstance().getConfigurationManager().addListener(TapeColumnSettings.CONFIGURATION, listener);
		try {
			com.ib.chart.timesales.columns.ColumnSet tape = new com.ib.chart.timesales.columns.ColumnSet(config.getColumns(), true);
			new TapeColumnSettings(config).setMode(TapeColumnMode.TRADES_AND_NBBO_PRICE_AND_SIZE);
			tape.update();
			assertTrue(tape.contains(ColumnDescriptions.NBBO_PRICE), "the tape's columns show the mode's");
			assertTrue(tape.contains(ColumnDescriptions.NBBO_SIZE));
			new TapeColumnSettings(config).setMode(TapeColumnMode.TRADES_AND_NBBO_PRICE);
			tape.update();
			assertTrue(tape.contains(ColumnDescriptions.NBBO_PRICE));
			assertFalse(tape.contains(ColumnDescriptions.NBBO_SIZE), "the size column goes with the larger mode");
			new TapeColumnSettings(config).setMode(TapeColumnMode.TRADES);
			tape.update();
			assertFalse(tape.contains(ColumnDescriptions.NBBO_PRICE));
			assertEquals(3, heard.get(), "the tapes hear each change of the Time-Sales configuration");
		} finally {
			ClientApplication.getInstance().getConfigurationManager().removeListener(TapeColumnSettings.CONFIGURATION, listener);
		}
	}

	@Test
	void aCopiedConfigKeepsItsOwnColours() {
		TimeSalesConfig user = new TimeSalesConfig();
		TimeSalesConfig tape = user.copy();
		tape.getColors().setBackground(java.awt.Color.blue);
		assertEquals(java.awt.Color.black, user.getColors().getBackground(), "a colour set on the tape's copy leaves the user's");
	}

	@Test
	void anIndexWaitsForItsCapability() {
		UpdateColumnsTask task = new UpdateColumnsTask();
		Contract2 index = new Contract2();
		AtomicInteger heard = new AtomicInteger();
		task.load(index, (id, type) -> {
			if (id == index.getConid()) {
				heard.incrementAndGet();
			}
		});
		assertEquals(0, heard.get(), "nothing known yet");
		task.setCapability(index.getConid() + 1, IndexCapability.values()[0]);
		assertEquals(0, heard.get(), "another index's capability is not this one's");
		task.setCapability(index.getConid(), IndexCapability.values()[0]);
		assertEquals(1, heard.get());

		AtomicInteger known = new AtomicInteger();
		task.load(index, (id, type) -> known.incrementAndGet());
		assertEquals(1, known.get(), "a capability already known is told at once");
	}
}
