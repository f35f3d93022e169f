package jclient.record;

/**
 * Consumer interface for setting a value from a generic object.
 */
public interface ValueConsumer<T>
{
	/**
	 * Accepts a value object.
	 *
	 * @param object the value object
	 */
	public void accept(Object object);


	/**
	 * Returns a consumer for the given type.
	 *
	 * @param type the type
	 */
	public ValueConsumer withType(Class type);
}
