package veldaren.contract;

/**
 * The symbol field of a window's contract header: the contract picked goes to the listener. Its id
 * names the window it serves, its theme key the look it takes.
 */
public class ContractEditor extends ContractSelector implements ContractInput {

    /** The windows a contract editor serves. */
    public enum ID {
        TIME_SALES
    }

    private ID id;
    private String themeKey;

    public ContractEditor(Listener listener) {
        super(listener);
    }

    public ID getId() {
        return id;
    }

    public void setId(ID id) {
        this.id = id;
        setName(id == null ? null : id.name());
    }

    public String getThemeKey() {
        return themeKey;
    }

    public void setThemeKey(String themeKey) {
        this.themeKey = themeKey;
    }
}
