/*
 * Joins a collection's elements into one string, separating each element's string form with a
 * fixed separator, and offers that join as a Transformer that casts its input to Collection.
 */
package jutils.pattern.functor;

import java.util.Collection;
import java.util.Iterator;

public class CollectionJoiner implements Transformer {

	private String separator;

	public CollectionJoiner(String separator) {
		this.separator = separator;
	}

	public String join(Collection ss) {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (Iterator it = ss.iterator(); it.hasNext();) {
			Object o = it.next();
			// The separator goes before every element but the first, so [a, b] with "," gives
			// "a,b" and an empty collection gives "".
			if (!first) {
				sb.append(separator);
			}
			first = false;
			sb.append(o);
		}
		return sb.toString();
	}

	public Object transform(Object o) {
		return join((Collection) o);
	}

}
