package portfolio.model;

/**
 * An investment in a model under way; ActionType is how it ends: its orders and transfers are
 * transmitted, or it is cancelled.
 */
class ModelsInvestmentInstance {

    enum ActionType {
        Transmit,
        Cancel
    }

    private ModelsInvestmentInstance() {
    }
}
