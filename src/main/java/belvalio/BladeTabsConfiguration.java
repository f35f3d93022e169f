package belvalio;

public class BladeTabsConfiguration {

	public ListOfContents getContents() {
		return null;
	}
}
