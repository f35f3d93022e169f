package jclient.record;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.jupiter.api.Test;

import jmarketrules.MarketRules;

/** A product's data seen as a quote (FilterSlideTransition over its live values). */
class ProductQuoteViewTest {

    private static FinishColumnsTask data(Map<String, Object> values) {
        return (FinishColumnsTask) Proxy.newProxyInstance(FinishColumnsTask.class.getClassLoader(),
                new Class[] { FinishColumnsTask.class }, (proxy, method, args) -> {
                    Object v = values.get(method.getName());
                    if (v != null || !method.getReturnType().isPrimitive()) {
                        return v;
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE
                            : method.getReturnType() == double.class ? Double.MAX_VALUE : 0;
                });
    }

    @Test
    void showsTheDataTextsAndFormatsItsPrices() {
        FilterSlideTransition view = new FilterSlideTransition(new MarketDataRecord(), data(Map.of(
                "getMarketRules", new MarketRules(0.01, 2, 1, "cents"),
                "getBidText", "10.01", "getAskText", "10.03", "getLastText", "10.02",
                "getLastPrice", 10.02, "getClosePrice", 9.5, "getHighPrice", 10.5, "getOpenPrice", 9.75,
                "isCrossed", true, "getProduct", new jclient.ErrorCodes())));
        // the data's own texts
        assertEquals("10.01", view.getBidPriceText());
        assertEquals("10.03", view.getAskPriceText());
        assertEquals("10.02", view.getLastPriceText());
        // prices the data holds without text, written by its rules; change = last - close, gap = open - close
        assertEquals("10.50", view.getHighPriceText());
        assertEquals("9.50", view.getClosePriceText());
        assertEquals("9.50", view.getCloseText());
        assertTrue(view.isAvailable());
        assertEquals("0.52", view.formatPriceChange(ChangeMode.PERCENT_WITH_SIGN));
        assertEquals("0.25", view.formatPriceGap(ChangeMode.PERCENT_WITH_SIGN));
        assertTrue(view.isCrossed());
        // what the data does not hold stays empty
        assertNull(view.getLowPriceText());
        assertNull(view.getBidSizeText());
    }
}
