package scanner.sidecar.vehicle;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

/**
 * The column editors' common place: the handlers of the editor that gets the focus (the one
 * whose histogram opens, the others' that close) and the observers told of it.
 */
class FilterListenerRegistry implements ResearchView {

	private final List handlers = new ArrayList();
	private final List observers = new ArrayList();

	public void addHandler(ComponentHandler handler) {
		handlers.add(handler);
	}

	public void removeHandler(ComponentHandler handler) {
		handlers.remove(handler);
	}

	public void addListener(ComponentListener2 listener) {
		observers.add(listener);
	}

	static List getObservers(FilterListenerRegistry registry) {
		return registry.observers;
	}

	/** The handlers that take the editor handle it, then the observers hear of it. */
	public void setFocusedEditor(JComponent editor) {
		List accepting = new ArrayList();
		for (Iterator it = handlers.iterator(); it.hasNext();) {
			ComponentHandler handler = (ComponentHandler) it.next();
			if (handler.accepts(editor)) accepting.add(handler);
		}
		new ListenerNotifier(this, accepting, (Component) editor).run();
	}
}
