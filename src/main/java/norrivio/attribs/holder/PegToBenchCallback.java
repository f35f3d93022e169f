package norrivio.attribs.holder;

import jclient.Contract2;
import jclient.ErrorCodes;

import trader.common.data.ContractListener;

/** Puts the reference contract the server sent into the holder. */
class PegToBenchCallback implements ContractListener {

	final ReferenceContractHolder holder;

	PegToBenchCallback(ReferenceContractHolder holder) {
		this.holder = holder;
	}

	public void onContract(ErrorCodes contract) {
		holder.setContractValue( contract == null ? Contract2.EMPTY : Contract2.of( contract ) );
	}
}
