package feature.details.common;

import feature.details.order.ui.FieldFormat;

import norrivio.Attribute;
import norrivio.attribs.holder.ECHolder;

/**
 * Helpers for order attributes.
 */
public class AttributeUtils {
    private AttributeUtils() {
    }

    /** The format of an attribute's field: a contract takes a symbol, any other a number. */
    public static FieldFormat getFormat(Attribute attribute) {
        return FieldFormat.Factory.create(attribute instanceof ECHolder ? 14 : 7);
    }
}
