package pelbetec.selection;

import belvalio.InternalFrameConfiguration;

import feature.desktop.FrameOwner;

public interface SelectionProviderOwner {

	FrameOwner getOwner();

	InternalFrameConfiguration getFrameConfiguration();

	/** Keeps the frame's bounds (and maximized bounds) in its owner's configuration on the desktop. */
	default void saveLayout() {
		InternalFrameConfiguration saved = getOwner().getDesktopContext().getConfiguration(getOwner());
		InternalFrameConfiguration now = getFrameConfiguration();
		saved.setBounds(now.getBounds());
		saved.setMaximizedBounds(now.getMaximizedBounds());
	}
}
