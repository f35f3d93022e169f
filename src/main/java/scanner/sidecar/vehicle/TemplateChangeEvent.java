package scanner.sidecar.vehicle;

/**
 * What changed in a scanner template; a template's listeners get it in a RefreshEvent.
 */
public final class TemplateChangeEvent {

	public enum Type {
		NAME, PRODUCT, REGIONS, EXCHANGES, COLUMNS, FILTER
	}

	private TemplateChangeEvent() {
	}
}
