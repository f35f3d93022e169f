package feature.group;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.ErrorCodes;

/**
 * Called back by a window once it has applied a group event: the event then goes on to the next
 * window of the same group that takes it, until every one has it.
 */
public class DispatchCompletion extends FilterCallback {

	final ObserverRegistry registry;
	final GroupEvent event;
	final ErrorCodes key;
	private final List remaining;
	private final List delivered = new ArrayList();

	public DispatchCompletion() {
		this(null, null, null, null);
	}

	public DispatchCompletion(ObserverRegistry registry, GroupEvent event, Set observers, ErrorCodes key) {
		this.registry = registry;
		this.event = event;
		this.key = key;
		this.remaining = observers == null ? new ArrayList() : new ArrayList(observers);
	}

	public List getDelivered() {
		return delivered;
	}

	@Override
	public void onOK() {
		for (Iterator i = remaining.iterator(); i.hasNext(); ) {
			Object o = i.next();
			i.remove();
			if (!(o instanceof FilteringListener) || event == null) {
				continue;
			}
			FilteringListener l = (FilteringListener) o;
			if (l.getWindowGroup() != event.getGroup() || l.getOwner() == event.getSender() || !l.accepts(key)) {
				continue;
			}
			delivered.add(l);
			l.applyFilter(event, this);
			return;
		}
		if (registry != null) {
			ObserverRegistry.setCurrentKey(registry, null);
		}
	}
}
