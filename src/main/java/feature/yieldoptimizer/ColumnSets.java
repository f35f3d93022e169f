package feature.yieldoptimizer;

import jcolumn.FlaggedColumnSet;

/** The column sets of the yield optimizer's grids. */
public class ColumnSets
{
   public static final FlaggedColumnSet DEFAULT = new FlaggedColumnSet("YieldOptimizer", false);
}
