package jalrorio;

/**
 * What shows a combo's legs again from its bag.
 */
interface ComboRefresher {

    void refresh();

    static void refresh( ComboRefresher refresher ) {
        refresher.refresh();
    }
}
