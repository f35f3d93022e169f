/*
 * Handles tag 405, which reports how an index value is produced. parseTick reads a capability code
 * from the payload and stores the matching IndexCapability under the request id in the shared
 * update-columns task. isCalculated reads it back from that task by contract id. The tag is
 * passive and disabled, is supported by no security type, and is valid only for index contracts.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.ClientApplication;
import jclient.MarketDataRecord;
import jclient.ErrorCodes;

import jfix.SecurityType;

import jutils.Logger;

public class IndexCapabilitiesTag extends TorleRelTag {

	public IndexCapabilitiesTag() {
		super(405, "Index Capabilities");
	}

	/**
	 * One shared task instance; both storing and reading capabilities go through it.
	 */
	private static UpdateColumnsTask columnsTask() {
		return ClientApplication.getInstance().getServices().getUpdateColumnsTask();
	}

    @Override
    public boolean isSupportedBy(SecurityType securityType) {
        return false;
    }

    @Override
    public boolean isEnabled() {
		return false;
	}


	@Override
	public boolean isPassive() {
		return true;
	}

	@Override
	public int parseTick(int tickType, double value, byte[] data, MarketDataRecord ecRecord, int requestId, MarketDataType type) {
		int fieldPrice = -1;
		// An empty payload is skipped and nothing is stored.
		if (data.length > 0) {
			try {
				DataInputStream ds = new DataInputStream(new ByteArrayInputStream(data));
				int code = ds.readInt();
				IndexCapability indexCapability = null;
				// Linear search over the enum; an unknown code leaves indexCapability null, and
				// that null is still stored.
				for (IndexCapability indexCap : IndexCapability.values()) {
					if (indexCap.code() == code) {
						indexCapability = indexCap;
						break;
					}
				}
				columnsTask().setCapability(requestId, indexCapability);
			} catch (IOException e) {
				Logger.log("Index capabilities parse error");
			}
		}
		return fieldPrice;
	}


    @Override
    public String toString() {
		return "[key=" + getName() + ",bookType=" + getTickType() + "]";
	}


	@Override
	public boolean isValid(ErrorCodes ec, AbstractTorleRelTag.OverrideValidityCheck overrideValidityCheck) {
		return ec.isIndex();
	}



	public static boolean isCalculated(ErrorCodes ec) {
		// An undefined contract is never calculated. Both CALCULATED and CALCULATED_AND_NATIVE
		// count; any other value, including null when nothing was stored, gives false.
		if (!ErrorCodes.isUndefined(ec)) {
			IndexCapability cap = columnsTask().getCapability(ec.getConid());
			return cap == IndexCapability.CALCULATED || cap == IndexCapability.CALCULATED_AND_NATIVE;
		}
        return false;
	}
}
