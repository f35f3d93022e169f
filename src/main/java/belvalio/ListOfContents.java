package belvalio;

import java.util.Iterator;

public class ListOfContents {

	private final java.util.List contents = new java.util.ArrayList();

	public Iterator iterator() {
		return contents.iterator();
	}
}
