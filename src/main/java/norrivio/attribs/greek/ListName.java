/*
 * Defines a string attribute built with code 66 under the list selector and the list-info tag,
 * shared through INSTANCE; its empty applyValue leaves colors and attributes unchanged.
 */
package norrivio.attribs.greek;

import feature.selector.SelectorConstants;

import norrivio.Attributes;
import norrivio.StringAttribute;
import norrivio.AttributeException;

import jfix.UiColors;

import trader.common.tag.TraderTags;

public class ListName extends StringAttribute {

	public static final ListName INSTANCE = new ListName();

	public ListName() {
		super(66, null, SelectorConstants.LIST_SELECTOR,-1, "",
				TraderTags.LIST_INFO);
	}

	@Override
	public void applyValue(UiColors colors, Attributes attribs, String value) 
	throws AttributeException {
	}

}
