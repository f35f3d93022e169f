package feature.rss.newswire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import feature.group.GroupEvent;

import jclient.ErrorCodes;
import jclient.IObservedEcClient.ClientType;

import jfix.SecurityType;

import jsecdef.SecurityDefinition;

import belvalio.NewswirePageContent;

/** A news page follows its window group's contract: one stock at a time, none for a future. */
class GroupSelectionTest {

    private static ErrorCodes contract(int conid, String symbol, SecurityType type) {
        SecurityDefinition def = new SecurityDefinition();
        def.setConid(conid);
        def.setSymbol(symbol);
        def.setSecType(type);
        ErrorCodes contract = new ErrorCodes();
        contract.setDefinition(def);
        contract.setSecurityType(type);
        contract.setExchange("SMART");
        return contract;
    }

    private static GroupEvent select(ErrorCodes contract) {
        return new GroupEvent(contract, null, null, null, null, null);
    }

    @Test
    void theGroupsStockReplacesTheEntryAndAFutureClearsIt() {
        NewswirePageContent settings = new NewswirePageContent(0);
        ClientGroupManager manager = new ClientGroupManager(null, settings);
        AtomicInteger changes = new AtomicInteger();
        manager.addChangeListener(e -> changes.incrementAndGet());
        GroupSelectionHandler handler = manager.getHandler();

        ErrorCodes ibm = contract(8314, "IBM", SecurityType.STOCK);
        handler.onGroupChanged(select(ibm));
        assertEquals(1, changes.get());
        assertTrue(ClientGroupManager.getClients(manager, ClientType.GROUP).containsKey(ibm));
        assertEquals(8314, settings.getContractConidExchange().getConid());

        // the same conid again (another object) changes nothing
        handler.onGroupChanged(select(contract(8314, "IBM", SecurityType.STOCK)));
        assertEquals(1, changes.get());

        ErrorCodes msft = contract(272093, "MSFT", SecurityType.STOCK);
        handler.onGroupChanged(select(msft));
        assertEquals(2, changes.get());
        assertEquals(1, ClientGroupManager.getClients(manager, ClientType.GROUP).size());
        assertTrue(ClientGroupManager.getClients(manager, ClientType.GROUP).containsKey(msft));

        // a future is not followed: it clears the entry and the page's contract
        ErrorCodes es = contract(495512, "ES", SecurityType.FUTURE);
        assertFalse(handler.accepts(es));
        assertFalse(handler.accepts(contract(1, "SPREAD", SecurityType.COMBO)));
        assertTrue(handler.accepts(msft));
        handler.onGroupChanged(select(es));
        assertEquals(3, changes.get());
        assertTrue(ClientGroupManager.getClients(manager, ClientType.GROUP).isEmpty());
        assertNull(settings.getContractConidExchange());
    }
}
