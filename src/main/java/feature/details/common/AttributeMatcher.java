package feature.details.common;

import norrivio.Attribute;

/**
 * Chooses the order attributes a view shows.
 */
public interface AttributeMatcher {

	boolean acceptsAttribute(Attribute attribute);
}
