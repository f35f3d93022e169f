package feature.group;

import belvalio.WindowGroup;
import trader.common.GroupLink;
import trader.common.tag.ColumnTag;

/** The group link of a simple group window: the window's link button in its group. */
public class BookGroupLink extends GroupLink {

	public BookGroupLink() {
	}

	public BookGroupLink(SimpleGroupWindow window, SimpleGroupWindow bookClient, WindowGroup group, ColumnTag tag) {
		super(window, group, tag);
	}
}
