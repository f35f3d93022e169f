package trader.common.factory;

/**
 * Name and description under which a factory is listed.
 */
public class FactoryDescriptor {

	private final String name;
	private final String description;

	public FactoryDescriptor(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
