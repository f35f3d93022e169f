package obtator.trader.common.traverse;

import jclient.BulletinHolder;
import trader.common.hotkey.ResultListener;

public class SearchLocator {
	public static <R> R create(ResultListener a0, BulletinHolder a1) {
		return null;
	}
}
