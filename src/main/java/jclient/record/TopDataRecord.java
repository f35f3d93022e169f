package jclient.record;

import jclient.ErrorCodes;
import jclient.TopView;

import jmarketrules.MarketRules;

/**
 * The top-of-book values of one record, as RecordValueView reads and writes them.
 */
public interface TopDataRecord {

    /** Gives the record's pricing model. */
    interface PricingSource {
        RecordFlags getPricingModel();
    }

    ErrorCodes getContractDetails();

    PricingSource getPricingSource();

    MarketRules getMarketRules();

    double getClosePrice();

    double getLastPrice();

    double e();

    double mb();

    double C();

    double F();

    double L();

    double M();

    double N();

    double O();

    double X();

    double Y();

    double Z();

    int c();

    int d();

    int kb();

    int P();

    int Q();

    int T();

    int U();

    long getTime();

    long lb();

    long S();

    boolean g();

    boolean h();

    boolean i();

    boolean j();

    boolean k();

    boolean l();

    boolean m();

    boolean n();

    boolean o();

    boolean p();

    boolean x();

    boolean y();

    boolean bb();

    boolean cb();

    boolean db();

    boolean eb();

    boolean fb();

    boolean gb();

    boolean jb();

    boolean R();

    String A();

    String B();

    String D();

    String E();

    String V();

    String W();

    String a(FinishFiltersTask view);

    void c(double d);

    void e(double d);

    void f(double d);

    void g(double d);

    void h(double d);

    void d(int i);

    void f(int i);

    void g(int i);

    void h(int i);

    void a(long l, boolean atsTopIndicator, boolean updateGui);

    void a(int i, TopView tv);
}
