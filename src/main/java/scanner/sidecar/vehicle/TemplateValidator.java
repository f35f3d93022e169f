/*
 * Checks a scanner template before it is used or saved and reports the problems as localized
 * messages. collectValidationErrors gathers every failed check in a fixed order: name, regions,
 * exchanges, then columns. collectSaveErrors adds a name clash check against the stored templates.
 * The validate methods throw a PriceException carrying only the first message.
 */
package scanner.sidecar.vehicle;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientApplication;

import jutils.Logger;

import scanner.sidecar.Flags;

import trader.common.PriceException;
import trader.common.tag.DateTimeTags;

public class TemplateValidator {

    private final SidecarScannerTemplate template;

    private Flags getSidecarService() {
        return ClientApplication.getInstance().getSidecar();
    }

    // ── Construction ─────────────────────────────────────────────────────────

    public TemplateValidator(SidecarScannerTemplate template) {
        this.template = template;
    }

    // ── Public API ────────────────────────────────────────────────────────────

    public void validateTemplate() throws PriceException {
        List<String> errors = collectValidationErrors();
        if (!errors.isEmpty()) {
            throw new PriceException(errors.get(0));
        }
    }

    public List<String> collectValidationErrors() {
        List<String> errors = new ArrayList<>();

        // Every check runs even after an earlier one fails, so the list can hold several messages.
        if (Logger.isEmpty(template.getName())) {
            errors.add(DateTimeTags.NAME_REQUIRED.getText());
        }
        if (template.getRegions() == null || template.getRegions().isEmpty()) {
            errors.add(DateTimeTags.REGIONS_REQUIRED.getText());
        }
        if (template.getExchanges() == null || template.getExchanges().isEmpty()) {
            errors.add(DateTimeTags.EXCHANGES_REQUIRED.getText());
        }
        // ensureColumns is called for both column checks, once for an empty list and once for
        // invalid entries.
        if (template.ensureColumns().isEmpty()) {
            errors.add(DateTimeTags.COLUMNS_REQUIRED.getText());
        }
        if (template.ensureColumns().hasInvalidColumns()) {
            errors.add(DateTimeTags.COLUMNS_INVALID.getText());
        }
        return errors;
    }

    public void validateForSave() throws PriceException {
        List<String> errors = collectSaveErrors();
        if (!errors.isEmpty()) {
            throw new PriceException(errors.get(0));
        }
    }

    public List<String> collectSaveErrors() {
        List<String> errors = collectValidationErrors();

        // Predefined templates skip the name clash check and get only the basic errors.
        if (template.isPredefined()) {
            return errors;
        }

        SidecarScannerTemplate existing =
                getSidecarService().getTemplateStore().findTemplate(template.getName());

        // A name not found in the store cannot clash.
        if (existing == null) {
            return errors;
        }

        // A stored template with the same name blocks saving unless this template is marked saved
        // and equals it; for example a new, unsaved template named like an existing one gets
        // NAME_IN_USE with its name filled in.
        boolean saveBlocked = !template.isSaved() || !template.equals(existing);
        if (saveBlocked) {
            errors.add(DateTimeTags.NAME_IN_USE.format(
                    new String[]{template.getName()}));
        }
        return errors;
    }
}
