package trader.common.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.ContractSpec;
import jfix.SecurityType;
import obtator.jconnection.DisconnectReason;

class ContractSearchTest {

    private static ContractSpec spec(String symbol, SecurityType type) {
        ContractSpec spec = new ContractSpec();
        spec.setSymbol(symbol);
        spec.setSecType(type);
        spec.setExchange("SMART");
        return spec;
    }

    /** Collects what SecDefProcessor hands on: the contracts, or the empty answer. */
    private static class Answers implements ContractsListener, EmptyResponseListener {
        final List<ErrorCodes> contracts = new ArrayList<>();
        int empty;
        CountDownLatch done = new CountDownLatch(1);

        public void receiveContracts(ErrorCodes[] received) {
            contracts.addAll(List.of(received));
            done.countDown();
        }

        public void onEmptyRepsonse() {
            empty++;
            done.countDown();
        }
    }

    private static Answers search(ContractSpec spec) throws InterruptedException {
        Answers answers = new Answers();
        ClientApplication.getInstance().getSecDefRequester().request(spec, new SecDefProcessor(null, answers, answers));
        assertTrue(answers.done.await(5, TimeUnit.SECONDS));
        return answers;
    }

    @Test
    void aSymbolSearchAppliesTheStandInsMatchesAndAnUnknownOneGetsNoContract() throws Exception {
        StandInServer server = new StandInServer();
        ControlConnection control = server.connect();
        ServiceConnection connection = control.startMarketData();
        try {
            long end = System.currentTimeMillis() + 10000;
            while (!connection.hasActiveConnection() && System.currentTimeMillis() < end)
                Thread.sleep(50);

            Answers ibm = search(spec("ibm", SecurityType.STOCK));
            assertEquals(1, ibm.contracts.size());
            ErrorCodes contract = ibm.contracts.get(0);
            assertEquals("IBM", contract.getSymbol());
            assertEquals(8314, contract.getConid());
            assertEquals(SecurityType.STOCK, contract.getSecurityType());
            assertEquals("SMART", contract.getExchange());

            // the session's cache gives the same contract for the same definition again
            assertSame(contract, search(spec("IBM", SecurityType.STOCK)).contracts.get(0));

            // two futures of one symbol: both, in the server's order, each of the E-mini's multiplier 50
            Answers es = search(spec("ES", SecurityType.FUTURE));
            assertEquals(2, es.contracts.size());
            assertEquals(495512563, es.contracts.get(0).getConid());
            assertEquals(50, es.contracts.get(1).getMultiplier());
            assertEquals(1, contract.getMultiplier());

            Answers unknown = search(spec("NOSUCH", SecurityType.STOCK));
            assertEquals(1, unknown.empty);
            assertTrue(unknown.contracts.isEmpty());
        } finally {
            connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
            server.close();
        }
    }
}
