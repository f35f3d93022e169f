package jalrorio;

import jclient.ErrorCodes;

import jsecdef.LegInfo;
import jsecdef.SecurityDefinition;

import trader.common.data.StringListener;

/**
 * The server's answer for one leg of a bag: a found contract becomes a leg of the bag. Once every
 * leg of the bag was answered, the processor moves on.
 */
class LegFetchCallback implements StringListener {

    final MassIcsBagProcessor processor;
    final LegInfo leg;
    final LegBag bag;

    LegFetchCallback(MassIcsBagProcessor processor, LegInfo leg, LegBag bag) {
        this.processor = processor;
        this.leg = leg;
        this.bag = bag;
    }

    public void onContract(ErrorCodes contract) {
        SecurityDefinition def = contract.getDefinition();
        if (def != null) {
            ContractRecord record = new ContractRecord(leg.getRatio(), leg.getSide(), def);
            record.setContract(contract);
            bag.add(record);
        }
        answered();
    }

    public void handleString(String text) {
        jutils.Logger.log("bag " + bag.getId() + " leg " + leg + ": " + text);
        answered();
    }

    private void answered() {
        if (bag.answerLeg() == bag.getLegList().getLegCount()) {
            MassIcsBagProcessor.notifyBagDone(processor, bag);
        }
    }
}
