/*
 * Defines an integer attribute built with code 68 under the list selector and the list-info tag,
 * shared through INSTANCE, plus a static totalCount starting at zero; applyValue is empty and
 * changes nothing.
 */
package norrivio.attribs.greek;

import feature.selector.SelectorConstants;

import norrivio.Attributes;
import norrivio.IntegerAttribute;
import norrivio.AttributeException;

import jfix.UiColors;

import jibtypes.TagTypes;

import trader.common.tag.TraderTags;

public class ListTotal extends IntegerAttribute {

	public static final ListTotal INSTANCE = new ListTotal();
	public static int totalCount = 0;
	
	public ListTotal() {
		super(68, TagTypes.DEFAULT, 
				SelectorConstants.LIST_SELECTOR, -1,true, "",
				TraderTags.LIST_INFO);
	}
	
	@Override
	public void applyValue(UiColors colors, Attributes attribs, String value)
	throws AttributeException {
	}

}
