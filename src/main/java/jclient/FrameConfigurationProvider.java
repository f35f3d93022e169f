package jclient;

import belvalio.IWindowConfigurationProvider;

/** The frame's window configuration, as the frame itself gives it. */
public class FrameConfigurationProvider implements IWindowConfigurationProvider {
	private ManagedFrame frame;

	public FrameConfigurationProvider() {
	}

	public FrameConfigurationProvider(ManagedFrame a0) {
		frame = a0;
	}

	public int getState() {
		return frame.getFrameState();
	}

	public boolean isSavable() {
		return frame.isSavable();
	}

	public boolean isLocked() {
		return frame.isLocked();
	}

	public boolean isStateRestorable() {
		return frame.isStateRestorable();
	}

	public void setStateRestorable(boolean value) {
		frame.setStateRestorable(value);
	}
}
