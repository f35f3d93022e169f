/*
 * Interface for components that accept a contract and can start a Swing drag of it.
 */
package trader.common.data;

import java.awt.event.InputEvent;

import javax.swing.JComponent;

import jclient.ErrorCodes;

public interface ContractDragSource {
    void acceptContract(ErrorCodes contract);

    void exportAsDrag(JComponent component, InputEvent event, int action);
}
