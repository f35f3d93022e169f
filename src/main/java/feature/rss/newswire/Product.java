package feature.rss.newswire;

public class Product {
	private final String name;

	public Product() {
		this(null);
	}

	public Product(String name) {
		this.name = name;
	}

	@SuppressWarnings("unchecked")
	public <R> R getName() {
		return (R) name;
	}
}
