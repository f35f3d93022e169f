package feature.company.fundamentals.ui;

import optionmodel.Expiry;

/**
 * One historical dividend of a security: its announcement, ex, record and pay dates, its type and
 * its amount.
 */
public class DividendItem {
    private final Expiry announcementDate;
    private final Expiry exDate;
    private final Expiry recordDate;
    private final Expiry payDate;
    private final String type;
    private final double amount;

    public DividendItem(Expiry announcementDate, Expiry exDate, Expiry recordDate, Expiry payDate, String type, double amount) {
        this.announcementDate = announcementDate;
        this.exDate = exDate;
        this.recordDate = recordDate;
        this.payDate = payDate;
        this.type = type;
        this.amount = amount;
    }

    public Expiry announcementDate() {
        return announcementDate;
    }

    public Expiry exDate() {
        return exDate;
    }

    public Expiry recordDate() {
        return recordDate;
    }

    public Expiry payDate() {
        return payDate;
    }

    public String type() {
        return type;
    }

    public double amount() {
        return amount;
    }
}
