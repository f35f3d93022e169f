/*
 * Each time an action event fires, calls the static ComboRefresher.refresh with the held
 * refresher; the event is ignored.
 */
package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
    final ComboRefresher refresher;

    RefreshListener( ComboRefresher refresher ) {
        this.refresher = refresher;
    }

    public void actionPerformed( ActionEvent event ) {
        ComboRefresher.refresh( refresher );
    }
}
