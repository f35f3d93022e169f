package jalrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class LegBagComboKeyTest {

    private static LegBag bag(char secondSide) {
        LegBag bag = new LegBag("combo", null);
        bag.add(leg(101, 1, ContractRecord.SIDE_BUY));
        bag.add(leg(102, 2, secondSide));
        return bag;
    }

    private static ContractRecord leg(int conid, double ratio, char side) {
        ContractRecord leg = new ContractRecord(ratio, side, null);
        leg.setConid(conid);
        return leg;
    }

    @Test
    void combosWithTheSameLegsShareAKey() {
        assertEquals(bag(ContractRecord.SIDE_SELL).getComboKey(), bag(ContractRecord.SIDE_SELL).getComboKey());
        assertEquals(bag(ContractRecord.SIDE_SELL).getComboKey().hashCode(),
                bag(ContractRecord.SIDE_SELL).getComboKey().hashCode());
    }

    @Test
    void aLegOnTheOtherSideMakesAnotherCombo() {
        assertNotEquals(bag(ContractRecord.SIDE_SELL).getComboKey(), bag(ContractRecord.SIDE_BUY).getComboKey());
    }
}
