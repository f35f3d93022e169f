package jcolumn;

import torlerel.TickTag;

/**
 * A column whose values come from generic ticks: the ticks its layout must ask for.
 */
public interface TickTagColumn {
	TickTag[] tickTags(Layout layout);
}
