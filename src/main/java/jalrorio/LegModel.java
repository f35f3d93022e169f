package jalrorio;

import java.util.List;

import jclient.ErrorCodes;

import jsecdef.ColumnIdEnum;

/**
 * The definitions a combo editor's legs are chosen from, owned by the editor.
 */
class LegModel extends ComboDefinitions {

    private final ComboPanelBase owner;

    LegModel( ComboPanelBase owner, List definitions, ErrorCodes underlying ) {
        super( definitions, underlying );
        this.owner = owner;
    }

    /** The column's value when all the definitions share one, else "". */
    static String columnValue( LegModel model, ColumnIdEnum column ) {
        Object[] values = model.getValues( column );
        return values.length == 1 ? values[0].toString() : "";
    }

    static ComboPanelBase ownerOf( LegModel model ) {
        return model.owner;
    }
}
