package trader.option.combo;

import javax.swing.JLabel;
import javax.swing.JToolTip;

/**
 * Label with its own tool tip component.
 */
class TooltipLabel extends JLabel {
    final TooltipOwner owner;
    
    
    TooltipLabel( TooltipOwner owner, String label, int alignment)
    {
        super( label, alignment);
        this.owner = owner;
    }
    
    
    @Override
    public JToolTip createToolTip()
    {
        // Each tool tip is a new component built around this label.
        return new CompleteColumnsTask( this);
    }

} // end of class  TooltipLabel
