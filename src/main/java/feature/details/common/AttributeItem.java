package feature.details.common;

import norrivio.Attribute;

/**
 * An attribute as an order panel lists it.
 */
public interface AttributeItem {
    Attribute getAttribute();

    /** Whether the attribute applies to the order shown. */
    boolean isEnabled();
}
