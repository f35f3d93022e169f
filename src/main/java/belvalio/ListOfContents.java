package belvalio;

import java.util.Iterator;

public class ListOfContents {

	public Iterator iterator() {
		return null;
	}
}
