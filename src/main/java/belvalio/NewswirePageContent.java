package belvalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import feature.rss.newswire.NewsContractsSupplier;

import jfix.ConidExchangePair;

/**
 * The settings of one newswire page: its mode (one contract, a list, or filtered sources), the
 * kind of page (supplierType: 0 news, 1 without contracts, 2 secondary), its search text, its
 * contract, its sources and their settings, and its window group.
 */
public class NewswirePageContent {
	private NewsContractsSupplier.Mode mode = NewsContractsSupplier.Mode.SINGLE;
	private final int supplierType;
	private String searchText = "";
	private ConidExchangePair contractConidExchange;
	private final jfix.ArConidExchangePair contractPairs = new jfix.ArConidExchangePair();
	private String selectedSourceId;
	private final Collection<String> sourceIds = new ArrayList<String>();
	private final Map<String, Object> sourceSettings = new HashMap<String, Object>();
	private WindowGroup windowGroup = WindowGroup.GROUP_UNKNOWN;
	private boolean defaultVisible = true;

	public NewswirePageContent(int supplierType) {
		this.supplierType = supplierType;
	}

	public NewsContractsSupplier.Mode getMode() {
		return mode;
	}

	public void setMode(NewsContractsSupplier.Mode mode) {
		this.mode = mode;
	}

	public int getSupplierType() {
		return supplierType;
	}

	public String getSearchText() {
		return searchText;
	}

	/**
	 * Keeps the text; the page that shows this content filters its list by it.
	 */
	public void setSearchText(String text, Object page) {
		this.searchText = text == null ? "" : text;
	}

	public ConidExchangePair getContractConidExchange() {
		return contractConidExchange;
	}

	public void setConidExchange(ConidExchangePair pair) {
		setContractConidExchange(pair);
	}

	public void setContractConidExchange(ConidExchangePair pair) {
		this.contractConidExchange = pair;
	}

	/** The contracts of the page in multi mode. */
	public jfix.ArConidExchangePair getContractPairs() {
		return contractPairs;
	}

	public String getSelectedSourceId() {
		return selectedSourceId;
	}

	public void setSelectedSourceId(String id) {
		this.selectedSourceId = id;
	}

	public Collection<String> getSourceIds() {
		return sourceIds;
	}

	public Map<String, Object> getSourceSettings() {
		return sourceSettings;
	}

	public WindowGroup getWindowGroup() {
		return windowGroup;
	}

	public void setWindowGroup(WindowGroup windowGroup) {
		this.windowGroup = windowGroup;
	}

	/**
	 * Whether a page with no contracts still shows its list.
	 */
	public boolean isDefaultVisible() {
		return defaultVisible;
	}

	public void setDefaultVisible(boolean defaultVisible) {
		this.defaultVisible = defaultVisible;
	}
}
