package scanner;

import java.util.List;

/**
 * The panel a scanner or portfolio table belongs to.
 */
public interface TableContext
{
    String getTableName();

    /**
     * Leaves the given contracts out of the table from now on.
     */
    void ignore(List contracts);
}
