package belvalio;

public class BladeTabsConfiguration {

	public Object getContents() {
		return null;
	}
}
