/*
 * Table cell model that reports volume abbreviation as enabled exactly while the wrapped
 * VolumeRowSource is active.
 */
package feature.pricehistory.ui;

import jtable.basic.ColumnDefinitions;
import jtable.basic.TableCellModel;

public class ScaledVolumeSource extends TableCellModel {
    /**
     * Only its active flag is read here; no rows are taken from it.
     */
    private final VolumeRowSource source;


    public boolean isAbbreviationEnabled() {
        return isSourceActive();
    }

    public boolean isSourceActive() {
        return source.isActive();
    }

    public ScaledVolumeSource(ColumnDefinitions definitions, VolumeRowSource sizesource) {
        super(definitions);
        source = sizesource;
    }

}
