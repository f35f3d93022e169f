package trader.common;

import java.awt.Container;
import obtator.trader.common.FocusAware;

public class AncestorListenerHandle implements FocusAware {

	public AncestorListenerHandle() {
	}

	public AncestorListenerHandle(Container p0, AncestorPropertyListener p1) {
	}

	public void destroy() {
	}
}
