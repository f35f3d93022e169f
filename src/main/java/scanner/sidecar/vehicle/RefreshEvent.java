/*
 * Carries a template change type and a list of names. hasType compares the type by identity
 * against each given type; an empty array gives false.
 */
package scanner.sidecar.vehicle;

public class RefreshEvent {

	private TemplateChangeEvent.Type type;
	private String[] names;

	public TemplateChangeEvent.Type getType() { return type; }

	public String[] getNames() { return names; }

	public RefreshEvent(TemplateChangeEvent.Type type, String[] names) {
		this.type = type;
		this.names = names;
	}

	public boolean hasType(TemplateChangeEvent.Type[] types) {
		for(TemplateChangeEvent.Type t : types) {
			if(type == t) return true;
		}
		return false;
	}
}
