package feature.configure.data_holders.layout;

/** A column layout handed to the column dialog, with the two flags it is opened with. */
public class LayoutDataHolder {

	private Object layout;
	private boolean first;
	private boolean second;

	public LayoutDataHolder() {
	}

	public LayoutDataHolder(Object p0, boolean p1, boolean p2) {
		layout = p0;
		first = p1;
		second = p2;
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
