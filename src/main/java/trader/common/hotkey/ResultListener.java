package trader.common.hotkey;

import jclient.BulletinHolder;
import jutils.BooleanHolder;

public class ResultListener {
	public ResultListener() {
	}

	public ResultListener(HotkeyHandler a0, BooleanHolder a1, BulletinHolder a2) {
	}
}
