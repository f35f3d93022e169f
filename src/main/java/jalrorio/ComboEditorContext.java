package jalrorio;

import java.util.List;

import jalrorio.proxy.ComboProxy;

import jclient.ErrorCodes;

/**
 * What a combo editor works on: the underlying, its options as the server lists them, and the
 * proxy that is enabled while the editor holds a valid combo.
 */
public class ComboEditorContext {

    private final ErrorCodes underlying;
    private final List definitions;
    private final ComboProxy proxy = new ComboProxy( "EDITOR" );

    public ComboEditorContext( ErrorCodes underlying, List definitions ) {
        this.underlying = underlying;
        this.definitions = definitions;
    }

    public ErrorCodes getUnderlyingContract() {
        return underlying;
    }

    public List getDefinitions() {
        return definitions;
    }

    public ComboProxy getProxy() {
        return proxy;
    }

    public String getSymbol() {
        return underlying.getSymbol();
    }

    public String getCurrency() {
        return underlying.getCurrency() == null ? "USD" : underlying.getCurrency();
    }

    public String getExchange() {
        return "SMART";
    }
}
