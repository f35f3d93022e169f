package obtator.jutils;

import java.awt.Dialog;

/**
 * Dialog helpers.
 */
public class DialogUtil {

    public static void setModal(Dialog dialog, boolean modal) {
        dialog.setModalityType(modal ? Dialog.DEFAULT_MODALITY_TYPE : Dialog.ModalityType.MODELESS);
    }
}
