package trader.common;

import java.awt.Frame;

/**
 * A window slot as a container of one frame.
 */
public class FrameContainer extends WindowSlot {

	/** The frame in the slot, or null while it is empty. */
	public Frame getFrame() {
		return getWindow() instanceof Frame ? (Frame) getWindow() : null;
	}
}
