package feature.configure.data_holders.layout;

public class LayoutDataHolder {

	public LayoutDataHolder() {
	}

	public LayoutDataHolder(Object p0, boolean p1, boolean p2) {
	}
}
