package jalrorio;

public class ComboParams {
	public <R> R appendTo(StringBuffer a0) {
		return null;
	}
}
