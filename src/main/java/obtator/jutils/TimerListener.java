package obtator.jutils;

import jclient.ErrorCodes;
import jclient.PendingRfq;

public interface TimerListener {
	default <R> R setPendingRfq(ErrorCodes a0, PendingRfq a1) {
		return null;
	}
}
