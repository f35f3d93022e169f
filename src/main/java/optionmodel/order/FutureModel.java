package optionmodel.order;

/**
 * A future model of an index: its id and the parameters it was built from.
 */
public class FutureModel {
	private final int id;
	private final String params;

	public FutureModel(int id, String params) {
		this.id = id;
		this.params = params;
	}

	public int getId() {
		return id;
	}

	public String getParams() {
		return params;
	}

	@Override
	public String toString() {
		return "FutureModel[" + id + " " + params + "]";
	}
}
