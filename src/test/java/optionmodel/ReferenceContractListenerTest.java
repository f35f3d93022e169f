package optionmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.service.NiaService;

import ia.dependency.DependencyStore;
import investment.analysis.AppContext;
import jclient.ErrorCodes;
import jfix.SecurityType;
import jsecdef.SecurityDefinition;
import optionmodel.order.HedgeContract;

/** The reference contract chosen for an index: the one asked for, else a live one of its rank, else the first. */
class ReferenceContractListenerTest {

	private static HedgeContract future(int conid, String expiry, int rank) {
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(conid);
		def.setSecType(SecurityType.FUTURE);
		def.setExpiry(expiry);
		ErrorCodes c = new ErrorCodes();
		c.setDefinition(def);
		return new HedgeContract(c, rank);
	}

	private static ErrorCodes underlying(int conid) {
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(conid);
		def.setSecType(SecurityType.INDEX);
		ErrorCodes c = new ErrorCodes();
		c.setDefinition(def);
		return c;
	}

	@Test
	void choosesTheAskedOneElseASameRankLiveOneElseTheFirst() {
		OptionModelHost host = new OptionModelHost();
		DependencyStore store = AppContext.getInstance().getDependencyStore();
		HedgeContract front = future(101, "20990115", 0);
		HedgeContract back = future(102, "20990415", 1);
		HedgeContract expired = future(103, "20000115", 0);
		ErrorCodes index = underlying(100);
		store.put(new ContractID(100), index);

		new ReferenceContractListener(new IndexModel(host), new ContractID(100), new ContractID(102))
				.onContractsLoaded(1, Arrays.asList(front, back, expired));
		assertSame(back, index.getContractDetail().getReferenceModel().getContract());
		assertSame(back.getContract(), store.get(new ContractID(102)));

		// an expired choice rolls to the first contract of its rank
		new ReferenceContractListener(new IndexModel(host), new ContractID(100), new ContractID(103))
				.onContractsLoaded(2, Arrays.asList(back, front, expired));
		assertSame(front, index.getContractDetail().getReferenceModel().getContract());
		// the entry keeps the id that was asked for
		assertEquals(new ContractID(103), host.getReference(new ContractID(100)).getReference());

		// an unknown choice falls to the first
		new ReferenceContractListener(new IndexModel(host), new ContractID(100), new ContractID(999))
				.onContractsLoaded(3, Arrays.asList(back, front));
		assertSame(back, index.getContractDetail().getReferenceModel().getContract());
	}

	@Test
	void anExpiredChoiceListedBeforeTheLiveOneOfItsRankRollsToTheLiveOne() {
		DependencyStore store = AppContext.getInstance().getDependencyStore();
		HedgeContract expired = future(401, "20000115", 0);
		HedgeContract front = future(402, "20990115", 0);
		ErrorCodes index = underlying(400);
		store.put(new ContractID(400), index);
		new ReferenceContractListener(new IndexModel(new OptionModelHost()), new ContractID(400), new ContractID(401))
				.onContractsLoaded(1, Arrays.asList(expired, front));
		assertSame(front, index.getContractDetail().getReferenceModel().getContract());
	}

	@Test
	void anUnderlyingNotLoadedYetGetsItsReferenceWhenItLoads() {
		DependencyStore store = AppContext.getInstance().getDependencyStore();
		HedgeContract front = future(201, "20990115", 0);
		new ReferenceContractListener(new IndexModel(new OptionModelHost()), new ContractID(200), new ContractID(201))
				.onContractsLoaded(1, Collections.singletonList(front));
		assertNull(store.get(new ContractID(200)));

		ErrorCodes index = underlying(200);
		store.put(new ContractID(200), index);
		assertSame(front, index.getContractDetail().getReferenceModel().getContract());
	}

	@Test
	void noCandidatesPricesTheIndexFromItself() {
		NiaService.getInstance().getReferenceRegistry().setReference(new ContractID(300), new ContractID(301));
		new ReferenceContractListener(new IndexModel(new OptionModelHost()), new ContractID(300), new ContractID(301))
				.onContractsLoaded(1, Collections.emptyList());
		assertEquals(new ContractID(300), NiaService.getInstance().getReferenceRegistry().getReference(new ContractID(300)));
	}
}
