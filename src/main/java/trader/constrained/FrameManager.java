package trader.constrained;

import java.util.HashMap;
import java.util.Map;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import feature.messages.BaseMessage;

import jclient.ClientApplication;
import jclient.ClientFrame;

import trader.common.FrameSlot;

/**
 * Keeps one frame of a kind per window group: each group has a slot, owned by the main window,
 * that holds the group's frame. While the manager is not active it hands out no slot.
 */
public abstract class FrameManager {

	/** Brings back a frame that the saved window configuration names. */
	public interface Restorer {
		void restore(WindowConfiguration cfg);
	}

	private final Map<WindowGroup, FrameSlot> slots = new HashMap<WindowGroup, FrameSlot>();
	private final Map<String, Restorer> restorers = new HashMap<String, Restorer>();
	private volatile boolean active = true;

	/** Whether the frame is one of this manager's kind. */
	protected abstract boolean accepts(ClientFrame frame);

	protected ClientApplication getClient() {
		return ClientApplication.getInstance();
	}

	/**
	 * The slot of the group's frame, made on first use; null while the manager is inactive or
	 * the message that announces such frames is switched off.
	 */
	public synchronized FrameSlot frameSlot(WindowGroup group, BaseMessage message) {
		if (!active || (message != null && !message.isActive())) {
			return null;
		}
		WindowGroup key = group == null ? WindowGroup.GROUP_NONE : group;
		FrameSlot slot = slots.get(key);
		if (slot == null) {
			slot = new FrameSlot(ClientApplication.getMainWindow());
			slots.put(key, slot);
		}
		return slot;
	}

	/** The group's open frame, or null. */
	public synchronized ClientFrame findFrame(WindowGroup group) {
		FrameSlot slot = slots.get(group == null ? WindowGroup.GROUP_NONE : group);
		if (slot == null || slot.isEmpty() || !(slot.get() instanceof ClientFrame)) {
			return null;
		}
		ClientFrame frame = (ClientFrame) slot.get();
		return accepts(frame) ? frame : null;
	}

	/** The frame leaves its group's slot for the other group's. */
	public synchronized void moveFrame(ClientFrame frame, WindowGroup from, WindowGroup to) {
		FrameSlot old = slots.get(from == null ? WindowGroup.GROUP_NONE : from);
		if (old != null && old.get() == frame) {
			old.set(null);
		}
		WindowGroup key = to == null ? WindowGroup.GROUP_NONE : to;
		FrameSlot slot = slots.get(key);
		if (slot == null) {
			slot = new FrameSlot(ClientApplication.getMainWindow());
			slots.put(key, slot);
		}
		slot.set((java.awt.Component) frame);
	}

	public synchronized void registerRestorer(String name, Restorer restorer) {
		restorers.put(name, restorer);
	}

	/** Restores the frame of a saved configuration through the restorer registered for its name. */
	public void restore(String name, WindowConfiguration cfg) {
		Restorer restorer;
		synchronized (this) {
			restorer = restorers.get(name);
		}
		if (restorer != null) {
			restorer.restore(cfg);
		}
	}

	public boolean isActive() {
		return active;
	}

	public void onActiveChanged(boolean active) {
		this.active = active;
	}
}
