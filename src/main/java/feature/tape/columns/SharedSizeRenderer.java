package feature.tape.columns;

import jcolumn.MaxColumnWidthPriceTextRenderer;

/**
 * The size cell renderer that all NBBO size columns share; the column it paints is set before each
 * use.
 */
class SharedSizeRenderer extends MaxColumnWidthPriceTextRenderer {
}
