/*
 * Holds a shared joiner that separates elements with HTML line breaks.
 */
package jutils.pattern.functor;

public class JoinerDefaults {

	public static final Transformer HTML_JOINER = new CollectionJoiner("<br>");
	public static int flag;
}
