package talrenex;

public class Registry {
	public <R> R findContext(Object a0) {
		return null;
	}
}
