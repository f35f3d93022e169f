package ixnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jfix.LegAction;
import org.junit.jupiter.api.Test;

class ComboLegChecksTest {

    private static ComboLeg leg(int conid, int ratio, String action) {
        ComboLeg leg = new ComboLeg();
        leg.setConid(conid);
        leg.setRatio(ratio);
        if (action != null)
            leg.setAction(LegAction.parse(action));
        return leg;
    }

    private static ExtendedCombo combo(ComboLeg... legs) {
        ExtendedCombo combo = new ExtendedCombo();
        for (ComboLeg l : legs)
            combo.addLeg(l);
        return combo;
    }

    @Test
    void ratiosMustBeCoprime() throws Exception {
        combo(leg(11, 2, "BUY"), leg(12, 3, "sell")).validate();
        ComboValidationException e = assertThrows(ComboValidationException.class,
                () -> combo(leg(11, 2, "BUY"), leg(12, 4, "SELL")).validate());
        assertEquals(ComboMessages.RATIOS_NOT_COPRIME, e.getMessage());
    }

    @Test
    void eachLegNeedsConidRatioAndAction() {
        ComboValidationException e = assertThrows(ComboValidationException.class,
                () -> combo(leg(11, 1, "BUY"), leg(12, 1, null)).validate());
        assertTrue(e.getMessage().startsWith("Leg 1 - "), e.getMessage());
        assertThrows(ComboValidationException.class, () -> combo(leg(0, 1, "BUY")).validate());
        assertThrows(ComboValidationException.class, () -> combo(leg(11, 0, "BUY")).validate());
    }

    @Test
    void legPriceNeedsALegPricedOrder() {
        ComboLeg priced = leg(11, 1, "BUY");
        priced.setPrice(1.5);
        ComboValidationException e = assertThrows(ComboValidationException.class,
                () -> combo(priced, leg(12, 1, "SELL")).validate());
        assertTrue(e.getMessage().endsWith(ComboMessages.LEG_PRICE_NOT_ALLOWED), e.getMessage());
    }

    @Test
    void aBackLegNoFrontLegHasIsNotFoundAndFailsTheOrdersLegCheck() {
        ComboLeg a = leg(11, 1, "BUY"), b = leg(12, 1, "SELL");
        a.setPrice(1.5);
        b.setPrice(0.5);
        ExtendedCombo combo = combo(a, b);
        assertNull(combo.findLeg(13));
        jalrorio.LegBag back = new jalrorio.LegBag(null, null);
        for (int conid : new int[] { 11, 12, 13 }) {
            jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
            def.setConid(conid);
            back.add(new jalrorio.ContractRecord(1, '1', def));
        }
        jclient.ErrorCodes codes = new jclient.ErrorCodes();
        codes.setLegs(back);
        assertFalse(combo.verifyOrder(new jclient.OrderCreator(null), codes));
    }

    private static int ratioScale(double underlyingRatio, ComboLeg... legs) {
        ExtendedCombo combo = combo(legs);
        belvalio.DNUnderlyingInfo info = new belvalio.DNUnderlyingInfo();
        info.setDelta(underlyingRatio);
        combo.setUnderlyingInfo(info);
        jsecdef.SecurityDefinition spread = new jsecdef.SecurityDefinition();
        spread.setSecType(jfix.SecurityType.SPREAD);
        return combo.computeRatio(spread);
    }

    @Test
    void aFractionalUnderlyingRatioScalesLegsAndUnderlyingToWholeNumbers() {
        assertEquals(2, ratioScale(2.5, leg(11, 1, "BUY"), leg(12, 2, "SELL")));
        assertEquals(2, ratioScale(1.5, leg(11, 3, "BUY")));
        assertEquals(100, ratioScale(0.29, leg(11, 1, "BUY")));
        assertEquals(10, ratioScale(2.3, leg(11, 1, "BUY")));
    }
}
