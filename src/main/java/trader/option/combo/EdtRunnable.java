/*
 * Wrapper whose run only queues the wrapped task on the Swing event dispatch thread, returning
 * before the task itself executes.
 */
package trader.option.combo;

import javax.swing.SwingUtilities;

class EdtRunnable implements Runnable
{
    final Runnable task;

    EdtRunnable( Runnable r)
    {
        task = r;
    }
    
    
    @Override
    public void run()
    {
        SwingUtilities.invokeLater( task);
    }

    
} // end of class EdtRunnable
