package feature.tape;

/**
 * Tells the controller's listeners that the market data permissions changed.
 */
class MarketDataPermissionsTask implements Runnable {
    final TimeSalesController controller;

    MarketDataPermissionsTask(TimeSalesController controller) {
        this.controller = controller;
    }

    public void run() {
        controller.dispatchEvent(TapeEvent.Type.MARKET_DATA_PERMISSIONS);
    }
}
