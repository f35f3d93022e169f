package feature.rss.newswire;

public class Product {
	public <R> R getName() {
		return null;
	}
}
