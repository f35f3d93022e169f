package feature.tape;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jclient.Contract;
import torlerel.IndexCapability;
import torlerel.IndexCapabilityService;

/** A tape's contract is rendered only once its index capability is known. */
class TapeControllerTest {
	@Test
	void rendersTheContractOnceItsCapabilityArrives() throws Exception {
		IndexCapabilityService capabilities = new IndexCapabilityService();
		TapeController tape = new TapeController(capabilities);
		List<TapeEvent.Type> events = new ArrayList<TapeEvent.Type>();
		tape.addListener(e -> events.add(((TapeChangeEvent) e).getType()));
		Contract index = new Contract() {
			public int getId() {
				return 416904;
			}
		};
		EventQueue.invokeAndWait(() -> tape.setContract(index, "SPX"));
		assertEquals(List.of(TapeEvent.Type.CONTRACT), events, "waits for the index capability");

		EventQueue.invokeAndWait(() -> capabilities.onIndexCapability(1, IndexCapability.NATIVE));
		assertEquals(1, events.size(), "another contract's capability changes nothing");
		EventQueue.invokeAndWait(() -> capabilities.onIndexCapability(416904, IndexCapability.NATIVE));
		EventQueue.invokeAndWait(() -> capabilities.onIndexCapability(416904, IndexCapability.CALCULATED));
		assertEquals(List.of(TapeEvent.Type.CONTRACT, TapeEvent.Type.RENDERED_CONTRACT), events, "rendered once");
	}

	/** Asking whether the live tape may show its contract's data leaves it live. */
	@Test
	void aLiveTapeStaysLiveWhenItsPermissionIsAsked() throws Exception {
		TimeSalesController tape = new TimeSalesController();
		jclient.ErrorCodes ibm = new jclient.ErrorCodes();
		ibm.setSymbol("IBM");
		ibm.setSecurityType(jfix.SecurityType.STOCK);
		tape.setContract(jclient.Contract2.of(ibm));
		new TapeRecordUpdater(tape).isRealtime();
		assertEquals(com.ib.chart.timesales.TapePosition.LIVE, tape.getPosition());
		tape.destroy();
	}
}
