/*
 * Queues a window move as a Runnable: run places the stored window at the stored x and y, and the
 * owner is only kept as a field.
 */
package veldaren.sidecar;

import java.awt.Window;

class SetLocationTask  implements Runnable
{
    final Window window;
    final int x;
    final int y;
    final SidecarWindow owner;

    SetLocationTask(SidecarWindow owner, Window window, int x, int y)
    {
        this.owner = owner;
        this.window = window;
        this.x = x;
        this.y = y;
    }

    public void run()
    {
        this.window.setLocation(this.x, this.y);
    }
}
