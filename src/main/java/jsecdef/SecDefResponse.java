package jsecdef;

/**
 * Response to a contract search: its definitions.
 */
public class SecDefResponse {

    private final SecDefList definitions = new SecDefList();

    public SecDefResponse(java.util.Collection<SecurityDefinition> definitions) {
        if (definitions != null) {
            this.definitions.addAll(definitions);
        }
    }

    public SecDefList getDefinitions() {
        return definitions;
    }

    public Contract2 getSecDefs() {
        Contract2 list = new Contract2();
        list.addAll(definitions);
        return list;
    }
}
