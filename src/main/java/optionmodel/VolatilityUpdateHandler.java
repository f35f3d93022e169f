/*
 * Receives volatility updates for one model and stores them on it. Each entry for the model's
 * contract replaces volData, widens the tick-volatility range, notifies the main record of any
 * bid, ask or last volatility change, and fires a PACED update to the owner.
 */
package optionmodel;

import com.ib.jolt.ref.DoubleUtil;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.VolatilityData;
import com.ib.nia.service.UpdateHandler;

import java.util.Map;

import jclient.MarketRecord;
import jclient.record.RecordChangeEnum;

class VolatilityUpdateHandler extends UpdateHandler {
    final OptionVolatilityModel model;

    VolatilityUpdateHandler(OptionVolatilityModel model, ContractID id) {
        super(id);

        this.model = model;
    }

    @Override
    public void onUpdate(Map instances) {
        // The record is fetched once; notifications for every entry go to the contract's main
        // record.
        MarketRecord record = model.getContract().getMainRecord();

        // Every update, even one with no accepted entries, clears the pending flag.
        model.calcPending = false;

        for (Object o : instances.entrySet()) {
            Map.Entry item = (Map.Entry) o;
            VolatilityData data = (VolatilityData) item.getValue();
            ContractID id = data.getContractId();

            // An entry for another contract clears volData and is skipped; when contractId is
            // null, every entry is accepted.
            if (model.contractId != null && !model.contractId.equals(id)) {
                model.volData = null;
                continue;
            }

            // Values before and after the swap go through getVolatilityFor, so a switch between
            // Double.MAX_VALUE and a real value also counts as a change.
            double bidBefore = model.getVolatilityFor(VolatilityPriceMethod.BID);
            double askBefore = model.getVolatilityFor(VolatilityPriceMethod.ASK);
            double lastBefore = model.getVolatilityFor(VolatilityPriceMethod.LAST);

            model.volData = data;

            double tickVol = !model.isApplicable(data) ? Double.MAX_VALUE : data.getLastVolatility();

            if (DoubleUtil.isValid(tickVol)) {
                // With both bounds unset, a tick of 0.25 sets low and high to 0.25; a later 0.30
                // raises high to 0.30 and leaves low at 0.25.
                if (model.lowVolatility == Double.MAX_VALUE || model.lowVolatility > tickVol) {
                    model.lowVolatility = tickVol;
                }
                if (model.highVolatility == Double.MAX_VALUE) {
                    model.highVolatility = tickVol;
                }
                if (model.highVolatility < tickVol) {
                    model.highVolatility = tickVol;
                }
            }

            double bidAfter = model.getVolatilityFor(VolatilityPriceMethod.BID);
            double askAfter = model.getVolatilityFor(VolatilityPriceMethod.ASK);
            double lastAfter = model.getVolatilityFor(VolatilityPriceMethod.LAST);

            if (bidBefore != bidAfter) {
                record.notifyChange(RecordChangeEnum.BID_OPTION_COMPUTATION);
            }

            if (askBefore != askAfter) {
                record.notifyChange(RecordChangeEnum.ASK_OPTION_COMPUTATION);
            }

            if (lastBefore != lastAfter) {
                record.notifyChange(RecordChangeEnum.LAST_OPTION_COMPUTATION);
            }

            // Inside the loop this fires once per accepted entry.
            if (!instances.isEmpty()) {
                model.getOwner().fireUpdate(EquityOptionModel$CalculationMode.PACED);
            }
        }
    }
}
