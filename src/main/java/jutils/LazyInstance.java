package jutils;

import feature.news.RequestDispatcher;

public class LazyInstance {

	public LazyInstance() {
	}

	public LazyInstance(Class<RequestDispatcher> p0) {
	}

	public Object get() {
		return null;
	}
}
