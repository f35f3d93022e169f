package jcolumn;

/**
 * Column showing the underlying symbol of a row's contract.
 */
public class UnderlyingColumn extends Column {

    public static final int ID = 7010;

    public static final UnderlyingColumn INSTANCE = new UnderlyingColumn();

    private UnderlyingColumn() {
        super(ID);
        setTitle("Underlying");
    }
}
