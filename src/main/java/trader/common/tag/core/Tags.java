package trader.common.tag.core;

import trader.common.tag.ColumnTag;

/**
 * The column tags of the table columns.
 */
public class Tags {

	/** A tag without text, for cells that show none. */
	public static ColumnTag defaultTag() {
		return trader.common.tag.Tags.defaultTag();
	}
}
