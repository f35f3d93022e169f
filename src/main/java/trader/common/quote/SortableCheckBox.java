package trader.common.quote;

public class SortableCheckBox {
	public boolean isSelected() {
		return false;
	}
}
