package jcolumn;

import jclient.ErrorCodes;

import jcolumn.style.StyleDecoratedRenderer;

/**
 * The full description of a contract: its own description when the server gave one, else its
 * short description followed by its legs.
 */
public class DescriptionColumn {

    public static String getDescription(ErrorCodes contract) {
        if (contract == null) {
            return "";
        }
        if (contract.getDescription() != null && contract.getDescription().length() > 0) {
            return contract.getDescription();
        }
        String desc = StyleDecoratedRenderer.getContractDesc(contract);
        return contract.getLegs() == null ? desc : desc + " " + contract.getLegs();
    }
}
