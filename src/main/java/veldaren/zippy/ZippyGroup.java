package veldaren.zippy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Sections of which one is expanded at a time; expanding one collapses the others and tells the
 * group's listeners.
 */
public class ZippyGroup extends JPanel {

	private final List sections = new ArrayList();
	private final List listeners = new ArrayList();

	public ZippyGroup() {
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		setOpaque(false);
	}

	public void addSection(ZippySection section) {
		sections.add(section);
		add(section);
	}

	public List getSections() {
		return sections;
	}

	public void addZippyListener(ChangeListener listener) {
		listeners.add(listener);
	}

	public void removeZippyListener(ChangeListener listener) {
		listeners.remove(listener);
	}

	/** Expands the section and collapses the others; the listeners are told when it changed. */
	public void expand(ZippySection section) {
		if (section.isExpanded()) return;
		for (Iterator it = sections.iterator(); it.hasNext();) {
			ZippySection s = (ZippySection) it.next();
			s.setExpanded(s == section);
		}
		ChangeEvent event = new ChangeEvent(this);
		for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
			((ChangeListener) it.next()).stateChanged(event);
		}
		revalidate();
	}
}
