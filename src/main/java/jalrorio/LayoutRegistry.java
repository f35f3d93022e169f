package jalrorio;

/**
 * The leg layouts of the combo editors: a calendar spread buys one leg and sells one, one each.
 */
final class LayoutRegistry {

    static final ComboLegSpec CALENDAR_SPREAD = new ComboLegSpec() {
        public boolean isOpen() {
            return true;
        }

        public boolean isClosed() {
            return false;
        }

        public boolean isPrimary() {
            return true;
        }

        public int getRatio() {
            return 1;
        }

        public boolean isBuy() {
            return true;
        }

        public String getExchange() {
            return null;
        }

        public String getMultiplier() {
            return null;
        }

        public String getTradingClass() {
            return null;
        }
    };

    private LayoutRegistry() {
    }
}
