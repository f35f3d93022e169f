package jsecdef;

/**
 * Receives the contracts a symbol search found (none when nothing matched).
 */
public interface SecurityDefinitionCallback {

    void onDefinitions(Contract2 definitions);
}
