/*
 * ButtonGroupPanel that fills its container with one button per window group, passing container,
 * group, tag and the row flag unchanged to the base class.
 */
package veldaren;

import java.awt.Container;

import belvalio.WindowGroup;
import trader.common.ButtonGroupPanel;
import trader.common.tag.ColumnTag;

class GroupButtonPanel extends ButtonGroupPanel
{

    // ------------------------ package constructor --------------------------

    GroupButtonPanel(final Container container, final WindowGroup group, final ColumnTag tag,
            final boolean isRow)
    {

        super(container, group, tag, isRow);
    }

    // ------------------------- protected implementation --------------------

    @Override
    protected void populate()
    {
        // Seven buttons are added in order, GROUP_1 to GROUP_7, so their order in the container
        // follows the group number.
        getContainer().add(createButton(WindowGroup.GROUP_1));
        getContainer().add(createButton(WindowGroup.GROUP_2));
        getContainer().add(createButton(WindowGroup.GROUP_3));
        getContainer().add(createButton(WindowGroup.GROUP_4));
        getContainer().add(createButton(WindowGroup.GROUP_5));
        getContainer().add(createButton(WindowGroup.GROUP_6));
        getContainer().add(createButton(WindowGroup.GROUP_7));
    }
}
