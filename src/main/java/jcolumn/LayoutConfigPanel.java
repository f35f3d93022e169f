package jcolumn;

/**
 * A column set built from two id lists: the base ids always, the extra ids when the set shows extra
 * columns (it does when there are any).
 */
class LayoutConfigPanel extends FlaggedColumnSet {

	LayoutConfigPanel(String name, int[] baseIds, int[] extraIds) {
		super(name, baseIds, extraIds != null && extraIds.length > 0 ? 1 : DEFAULT_FLAGS);
		this.baseIds = extraIds != null ? extraIds.clone() : new int[0];
	}
}
