package trader.common;

import java.awt.Container;
import obtator.trader.common.FocusAware;

/** The registration of an ancestor listener on a container; destroy takes it off. */
public class AncestorListenerHandle implements FocusAware {

	private final Container container;
	private final AncestorPropertyListener listener;

	public AncestorListenerHandle() {
		this(null, null);
	}

	public AncestorListenerHandle(Container p0, AncestorPropertyListener p1) {
		container = p0;
		listener = p1;
	}

	public void destroy() {
		if (container != null && listener != null) {
			container.removePropertyChangeListener("ancestor", listener);
		}
	}
}
