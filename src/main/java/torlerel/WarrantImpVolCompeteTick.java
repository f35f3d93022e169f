/*
 * Decodes warrant implied volatility data into a WarrantImpVolData on the record chosen for the
 * request type, then subscribes that record. The fields are ask and bid volatility, ask and bid
 * sizes, and optional low and high contract IVs. Every field starts at MAX_VALUE, and publishing
 * happens even after parse errors, so unread fields go out as MAX_VALUE. publishDefault pushes
 * caller-supplied values for TOP. The tick is passive and valid only for warrants.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import torlerel.AbstractTorleRelTag.OverrideValidityCheck;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.WarrantImpVolData;
import jclient.ErrorCodes;

import jfix.SecurityType;

public class WarrantImpVolCompeteTick extends TorleRelTag {

    public static final String tickName = "IBWarrantImpVolCompeteTick";

    public WarrantImpVolCompeteTick() {
        super(391, tickName);
    }

    @Override
    public boolean isPassive() {
        return true;
    }

    private void publish(double askImpVol, double bidImpVol, int askSize, int bidSize, double lowContractIv, double highContractIv,
            MarketDataRecord record, MarketDataType req) {
        selectRecord(record, req).setWarrantImpVol(
                new WarrantImpVolData(askImpVol, bidImpVol, askSize, bidSize, lowContractIv, highContractIv));
        subscribe(record, req);
    }

    public void publishDefault(double askImpVol, double bidImpVol, int askSize, int bidSize, double lowContractIv, double highContractIv,
            MarketDataRecord record) {
        publish(askImpVol, bidImpVol, askSize, bidSize, lowContractIv, highContractIv, record, MarketDataType.TOP);
    }

    @Override
    public int parseTick(int genTickCode, double price, byte data[], MarketDataRecord record, int conId, MarketDataType req) {
        // Once a read fails, every later field in this block keeps its MAX_VALUE starting value.
        double askImpVol = Double.MAX_VALUE;
        double bidImpVol = Double.MAX_VALUE;
        int askSize = Integer.MAX_VALUE;
        int bidSize = Integer.MAX_VALUE;
        double lowContractIv = Double.MAX_VALUE;
        double highContractIv = Double.MAX_VALUE;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            askImpVol = in.readDouble();
            bidImpVol = in.readDouble();
            askSize = in.readInt();
            bidSize = in.readInt();
        } catch (Exception e) {
            jutils.Logger.err( "IB Warrant Implied Volatility parse error", e);
        }

        // Only bidSize is tested, and a bidSize of -1 also skips the IVs. For example, a 24-byte
        // payload fills the first four fields, after which both IV reads fail, log, and stay at
        // MAX_VALUE.
        boolean insufficientData = jutils.Logger.isUnset(bidSize);

        // the contract IVs are read only when a usable bid size was received
        if (!insufficientData && bidSize != -1) {
            try {
                // Each IV has its own try, so a payload that carries only the low IV keeps it and
                // logs the failure for the high one.
                lowContractIv = in.readDouble();
            } catch (Exception e) {
                jutils.Logger.err( "IB Warrant Low Contract IV parse error", e);
            }

            try {
                highContractIv = in.readDouble();
            } catch (Exception e) {
                jutils.Logger.err( "IB Warrant High Contract IV parse error", e);
            }
        }

        publish(askImpVol, bidImpVol, askSize, bidSize, lowContractIv, highContractIv, record, req);
        return -1;
    }

    @Override
    public boolean isValid(ErrorCodes ec, OverrideValidityCheck check) {
        return SecurityType.WARRANT.equals(ec.secType());
    }
}
