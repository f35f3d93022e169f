package feature.dividends;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The dividends of a contract to come, by ex date, and the values derived from them (their total),
 * worked out again by recalculate() after payments are added.
 */
public class DerivedSchedule {
    private final List<DividendPayment> payments = new ArrayList<DividendPayment>();
    private double total;

    public synchronized void add(DividendPayment payment) {
        payments.add(payment);
    }

    public synchronized void recalculate() {
        Collections.sort(payments, Comparator.comparing(DividendPayment::getExDate));
        double sum = 0;
        for (int i = 0; i < payments.size(); i++) {
            sum += payments.get(i).getAmount();
        }
        total = sum;
    }

    public synchronized List<DividendPayment> getPayments() {
        return new ArrayList<DividendPayment>(payments);
    }

    /** The sum of the payments, as of the last recalculate(). */
    public synchronized double getTotal() {
        return total;
    }
}
