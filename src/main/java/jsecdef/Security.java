package jsecdef;

import jclient.ErrorCodes;

/**
 * An underlying with the options the server listed for it.
 */
public class Security {

    private final ErrorCodes underlying;
    private final SecurityDefinitionList options;

    public Security(ErrorCodes underlying, SecurityDefinitionList options) {
        this.underlying = underlying;
        this.options = options;
    }

    public ErrorCodes getUnderlying() {
        return underlying;
    }

    public SecurityDefinitionList getOptions() {
        return options;
    }
}
