package feature.details.common;

import java.util.ArrayList;

/**
 * The attributes of an order panel, in the order they were added.
 */
public class AttributeList extends ArrayList<AttributeItem> {
}
