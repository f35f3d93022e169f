package feature.group;

import belvalio.WindowGroup;
import trader.common.GroupLink;
import trader.common.tag.ColumnTag;

public class BookGroupLink extends GroupLink {

	public BookGroupLink() {
	}

	public BookGroupLink(SimpleGroupWindow p0, SimpleGroupWindow p1, WindowGroup p2, ColumnTag p3) {
	}
}
