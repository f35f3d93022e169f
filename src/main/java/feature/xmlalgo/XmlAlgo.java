package feature.xmlalgo;

public class XmlAlgo {

	public void clearCache() {
	}
}
