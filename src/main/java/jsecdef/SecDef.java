package jsecdef;

/**
 * A security definition with the soft dollar value of its contract.
 */
public class SecDef extends SecurityDefinition {

    private String softDollar;

    public String getSoftDollar() {
        return softDollar;
    }

    public void setSoftDollar(String softDollar) {
        this.softDollar = softDollar;
    }
}
