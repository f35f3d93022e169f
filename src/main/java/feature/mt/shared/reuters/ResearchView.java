package feature.mt.shared.reuters;

import java.util.Arrays;

/**
 * One headline of a research answer: its id, title, provider, time and the contracts it is about.
 */
public class ResearchView {

	private final String id;
	private final String title;
	private final String providerCode;
	private final String timestamp;
	private final int[] contractIds;
	private final boolean alert;
	private final boolean body;

	public ResearchView(String id, String title, String providerCode, String timestamp, int[] contractIds, boolean alert, boolean body) {
		this.id = id;
		this.title = title;
		this.providerCode = providerCode;
		this.timestamp = timestamp;
		this.contractIds = contractIds;
		this.alert = alert;
		this.body = body;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getProviderCode() {
		return providerCode;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public int[] getContractIds() {
		return contractIds;
	}

	public boolean isAlert() {
		return alert;
	}

	public boolean hasBody() {
		return body;
	}

	public String toString() {
		return id + " " + title + " " + Arrays.toString(contractIds);
	}
}
