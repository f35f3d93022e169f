package jclient;

import jfa.groups.Group;

public class Groups {
	private final java.util.Map<String, Group> groups = new java.util.LinkedHashMap<String, Group>();

	/** The advisor's group of the name; null when there is none. */
	@SuppressWarnings("unchecked")
	public synchronized <R> R find(String a0) {
		return (R) (a0 == null ? null : groups.get(a0));
	}

	/** Keeps the group under its name. */
	public synchronized void add(Group group) {
		groups.put(group.getName(), group);
	}
}
