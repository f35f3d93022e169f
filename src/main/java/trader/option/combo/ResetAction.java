/*
 * Action that resets the owning combo panel's combo model when performed; it ignores the event and
 * uses only the panel captured at construction.
 */
package trader.option.combo;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

import trader.common.tag.ColumnTag;

class ResetAction extends BaseAction 
{
    final OptionComboPanel combo;
    

    ResetAction( OptionComboPanel owner, ColumnTag id)
    {
        super( id);
        combo = owner;
    }

    
    @Override
    public void perform( ActionEvent event)
    {
        OptionComboLayout.getComboModel( combo).reset();
    }

} // end of class ResetAction
