package jclient;

import java.util.List;

import pelbetec.selection.Context;

/**
 * What a page's selection is taken in: the selected rows, all rows, the request the page shows,
 * the kind of page and the page itself.
 */
public class SelectionContext {

	private final List selection;
	private final Object rows;
	private final Object request;
	private final Context context;
	private final Object page;

	public SelectionContext(List selection, Object rows, Object request, Context context, Object page) {
		this.selection = selection;
		this.rows = rows;
		this.request = request;
		this.context = context;
		this.page = page;
	}

	public List getSelection() {
		return selection;
	}

	public Object getRows() {
		return rows;
	}

	public Object getRequest() {
		return request;
	}

	public Context getContext() {
		return context;
	}

	public Object getPage() {
		return page;
	}
}
