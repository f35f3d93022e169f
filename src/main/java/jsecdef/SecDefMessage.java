package jsecdef;

import java.util.ArrayList;
import java.util.List;

/**
 * A security definition reply: the definitions it carries.
 */
public class SecDefMessage {
    private final List<SecurityDefinition> definitions = new ArrayList<>();

    public List<SecurityDefinition> getDefinitions() {
        return definitions;
    }

    public void add(SecurityDefinition definition) {
        definitions.add(definition);
    }
}
