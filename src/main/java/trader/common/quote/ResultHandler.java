package trader.common.quote;

import jclient.ErrorCodes;

public interface ResultHandler {
	void handle(ErrorCodes a0, Object a1);
}
