package belvalio;

public class BladeTabsConfiguration {

	private final ListOfContents contents = new ListOfContents();

	public ListOfContents getContents() {
		return contents;
	}
}
