package jsecdef;

import java.util.Collection;

import jclient.ClientApplication;
import jclient.ClientMessage;

/**
 * The answer to a definition query: the definitions found.
 */
public class SecurityQuery {

    /** Takes the answer of a definition query. */
    public interface Handler {
        void process(SecurityQuery query, ClientApplication client, ClientMessage message);
    }

    private final SecurityDefinitionList definitions = new SecurityDefinitionList();

    public SecurityQuery(Collection<SecurityDefinition> found) {
        if (found != null) {
            definitions.addAll(found);
        }
    }

    public SecurityDefinitionList getDefinitions() {
        return definitions;
    }
}
