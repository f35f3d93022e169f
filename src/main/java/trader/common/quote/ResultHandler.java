package trader.common.quote;

import jclient.ErrorCodes;

public class ResultHandler {
	public <R> R handle(ErrorCodes a0, Object a1) {
		return null;
	}
}
