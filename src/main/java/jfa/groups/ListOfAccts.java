package jfa.groups;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The account ids of an allocation group.
 */
public class ListOfAccts extends ArrayList<String> {

	public ListOfAccts() {
	}

	public ListOfAccts(Collection<String> accounts) {
		super(accounts);
	}
}
