package trader.tab;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs made for a page, by their descriptors.
 */
public class TabArea {

	private final List<TabDescriptor> tabs = new ArrayList<TabDescriptor>();

	/** The descriptor's tab; the descriptor is added when it is new. */
	public TabDescriptor getTab(TabDescriptor descriptor) {
		if (!tabs.contains(descriptor)) {
			tabs.add(descriptor);
		}
		return descriptor;
	}

	public boolean hasTab(TabDescriptor descriptor) {
		return tabs.contains(descriptor) && descriptor.getContent() != null;
	}

	public void addTab(TabDescriptor descriptor, Object content) {
		descriptor.setContent(content);
		getTab(descriptor);
	}

	public void removeTab(TabDescriptor descriptor) {
		tabs.remove(descriptor);
		descriptor.setContent(null);
	}
}
