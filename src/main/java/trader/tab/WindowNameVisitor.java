package trader.tab;

import java.awt.Frame;
import java.util.HashSet;

import trader.common.FrameSlot;

/** Adds the title of each slot's frame to the window names. */
public class WindowNameVisitor {

	private final HashSet m_names;

	public WindowNameVisitor(TabFrameFactory factory, HashSet names) {
		m_names = names;
	}

	public void visit(FrameSlot slot) {
		if (slot.getFrame() instanceof Frame && ((Frame) slot.getFrame()).getTitle() != null) {
			m_names.add(((Frame) slot.getFrame()).getTitle());
		}
	}
}
