package jsecdef;

/**
 * Outcome of a definition request: the definitions found, or the failure text.
 */
public class SecDefResult implements jutils.async.AsyncEvent {

    private final SecDefList definitions = new SecDefList();
    private final String failure;

    public SecDefResult(String failure) {
        this.failure = failure;
    }

    public SecDefResult(java.util.Collection<SecurityDefinition> definitions) {
        this.failure = null;
        if (definitions != null) {
            this.definitions.addAll(definitions);
        }
    }

    public SecDefResult(SecDefMessage message) {
        this(message == null ? null : message.getDefinitions());
    }

    public boolean isFailed() {
        return failure != null;
    }

    public String getFailure() {
        return failure;
    }

    public SecDefList getDefinitions() {
        return definitions;
    }

    public SecDefList getSecDefs() {
        return definitions;
    }

    public Contract2 getResult() {
        Contract2 list = new Contract2();
        list.addAll(definitions);
        return list;
    }
}
