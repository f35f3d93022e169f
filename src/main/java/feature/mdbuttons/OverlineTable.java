package feature.mdbuttons;

import jtable.basic.RowOwner;
import jtable.jtsrow.TableRow;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;

/**
 * A table that draws a line over the rows whose data is not (or no longer) available.
 */
public interface OverlineTable extends RowOwner {

    OverlineModel createOverlineModel(OverlineDataType type);

    /** Looks at the row's data again and shows or hides its line. */
    void processOverlineChange(TableRow row);
}
