package trader.common.quote;

public class LabeledField {
	public LabeledField() {
	}

	public LabeledField(Object a0, Object a1) {
	}

	public <R> R setVisible(boolean a0) {
		return null;
	}
}
