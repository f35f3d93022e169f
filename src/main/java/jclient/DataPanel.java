package jclient;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class DataPanel {
	private final Supplier<List> source;
	private final List data = new ArrayList();

	public DataPanel() {
		this(null);
	}

	/** A panel of the data the source gives. */
	public DataPanel(Supplier<List> source) {
		this.source = source;
	}

	/** Drops the data the panel holds. */
	public static <R> R resetData(DataPanel a0) {
		synchronized (a0.data) {
			a0.data.clear();
		}
		return null;
	}

	/** Reads the source's data again. */
	public <R> R reload() {
		List fresh = source == null ? null : source.get();
		synchronized (data) {
			data.clear();
			if (fresh != null) {
				data.addAll(fresh);
			}
		}
		return null;
	}

	public List getData() {
		synchronized (data) {
			return new ArrayList(data);
		}
	}
}
