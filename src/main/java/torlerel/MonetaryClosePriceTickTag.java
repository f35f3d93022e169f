/*
 * Decodes a monetary close price payload, a double price then an int status, onto the live record.
 * It then fires an update and refreshes the contract's price info. Only contracts accepted by the
 * EV contract filter are valid.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.MarketDataRecord;

import jutils.Logger;

import trader.common.ContractFilters;

/**
 * Tick tag carrying the monetary close price.
 */
public class MonetaryClosePriceTickTag extends TorleRelTag {
    private static final double UNSET_PRICE = -1.0;

    public MonetaryClosePriceTickTag() {
        super(TorleRelTag.MONETARY_CLOSE_TYPE, "Monetary Close Price");
    }

    @Override
    public int parseTick(int in_tickType, double in_value, byte[] in_data, MarketDataRecord in_records, int in_requestId, MarketDataType in_type) {
        try {
            DataInputStream dataIn = new DataInputStream(new ByteArrayInputStream(in_data));
            double in_price = dataIn.readDouble();
            int indicatorStatus = dataIn.readInt();
            boolean indicatorBitSet = hasIndicationBit(indicatorStatus);
            // A clear bit 0 or the -1.0 marker both store MAX_VALUE; for example, status 0 with
            // price 101.5 still stores MAX_VALUE.
            if (!indicatorBitSet || in_price == UNSET_PRICE) {
                in_price = Double.MAX_VALUE;
            }
            in_records.getRecord().setMonetaryClosePrice(in_price);
            in_records.fireUpdate();
            // Price info is refreshed after listeners have seen the new record value.
            in_records.getContract().getPriceInfo().update(in_records.getContract());
        } catch (Exception in_e) {
            Logger.logError("EV close price parse error", in_e);
        }
        // Always -1, even after a parse error.
        return -1;
    }

    @Override
    public boolean isValid(ErrorCodes in_contract, AbstractTorleRelTag.OverrideValidityCheck in_check) {
        return ContractFilters.EV_CONTRACTS.accepts(in_contract);
    }

    private boolean hasIndicationBit(int in_indicatorStatus) {
        return (in_indicatorStatus & 1) == 1;
    }
}
