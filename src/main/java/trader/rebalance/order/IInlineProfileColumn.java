package trader.rebalance.order;

import jcolumn.sort.PriorityComparator;

import jtable.basic.IColumn;

/**
 *	Interface of any column that can be shown in an inline profile table.
 */
public interface IInlineProfileColumn extends IColumn, PriorityComparator {}
