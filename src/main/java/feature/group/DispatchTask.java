package feature.group;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Runs on the registry's delayed runner: sends each pending group event, the latest of each
 * group, to the group's windows.
 */
public class DispatchTask implements Runnable {

	final ObserverRegistry registry;

	public DispatchTask() {
		this(null);
	}

	public DispatchTask(ObserverRegistry registry) {
		this.registry = registry;
	}

	public void run() {
		if (registry == null) {
			return;
		}
		Map pending = ObserverRegistry.getPending(registry);
		for (Iterator i = new ArrayList(pending.keySet()).iterator(); i.hasNext(); ) {
			GroupEvent event = (GroupEvent) pending.remove(i.next());
			if (event != null) {
				registry.dispatch(event);
			}
		}
	}
}
