package feature.mt.shared.reuters;

import java.util.ArrayList;
import java.util.List;

/**
 * The headlines of one answer of the news servlet.
 */
public class HeadlineResponse {

	private final List headlines = new ArrayList();

	public void add(ResearchView headline) {
		headlines.add(headline);
	}

	public int size() {
		return headlines.size();
	}

	public ResearchView get(int index) {
		return (ResearchView) headlines.get(index);
	}
}
