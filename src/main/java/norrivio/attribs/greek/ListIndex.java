/*
 * Defines an integer attribute built with code 67 under the list selector and the list-info tag,
 * shared through INSTANCE; its applyValue is empty, so applying a value changes nothing.
 */
package norrivio.attribs.greek;

import feature.selector.SelectorConstants;

import norrivio.Attributes;
import norrivio.IntegerAttribute;
import norrivio.AttributeException;

import jfix.UiColors;

import jibtypes.TagTypes;

import trader.common.tag.TraderTags;

public class ListIndex extends IntegerAttribute {

	public static ListIndex INSTANCE = new ListIndex();

	public ListIndex() {
		super(67, TagTypes.DEFAULT, 
				SelectorConstants.LIST_SELECTOR, -1,true, "",
				TraderTags.LIST_INFO);
	}

	@Override
	public void applyValue(UiColors colors, Attributes attribs, String value) 
	throws AttributeException {
	}

}
