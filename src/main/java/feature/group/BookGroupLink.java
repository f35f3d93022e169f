package feature.group;

import belvalio.WindowGroup;
import trader.common.GroupLink;
import trader.common.tag.ColumnTag;

/** The group link of a simple group window: the window's link button in its group. */
public class BookGroupLink extends GroupLink {

	public BookGroupLink() {
	}

	public BookGroupLink(SimpleGroupWindow p0, SimpleGroupWindow p1, WindowGroup p2, ColumnTag p3) {
		super(p0, p2, p3);
	}
}
