package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jfix.SecurityType;
import jsecdef.SecurityDefinition;

class MarketDataSubscriptionTest {

    @Test
    void aQuoteRequestNamesTheContractsExchange() {
        SecurityDefinition def = new SecurityDefinition();
        def.setConid(8314);
        def.setSymbol("IBM");
        def.setSecType(SecurityType.STOCK);
        def.setExchange(" NYSE ");
        ErrorCodes contract = new ErrorCodes();
        contract.setDefinition(def);

        MarketDataSubscription request = new MarketDataSubscription(contract, jccp.MarketDataType.TOP, rallero.TopQuote.ALL, false, '1');
        assertEquals("NYSE", request.getExchange());
        request.setTag(new GenericTag());
        StringBuilder sb = new StringBuilder();
        request.appendFields(sb, '1');
        assertTrue(sb.toString().contains("207=NYSE"), sb.toString());
    }
}
