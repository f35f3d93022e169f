package feature.configure.data_holders.layout;

/** A column layout handed to the column dialog, with the two flags it is opened with. */
public class LayoutDataHolder {

	private Object layout;
	private boolean first;
	private boolean second;

	public LayoutDataHolder() {
	}

	public LayoutDataHolder(Object layout, boolean first, boolean second) {
		this.layout = layout;
		this.first = first;
		this.second = second;
	}

	public Object getLayout() {
		return layout;
	}

	public boolean getFirst() {
		return first;
	}

	public boolean getSecond() {
		return second;
	}
}
