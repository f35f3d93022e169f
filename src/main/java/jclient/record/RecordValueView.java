/*
 * Read-through view over a TopDataRecord. Most getters return a field of the record, usually under
 * a different letter, and the setters pass their values to the record. Nothing is stored here
 * apart from the record reference. Derived values are computed by PriceRules from the record's
 * getContractDetails() and this view: volume price, theoretical price, and the open, close, high,
 * low, volume, turnover and change texts. PriceRules therefore reads record fields through this
 * view's own accessors.
 */
package jclient.record;

import java.util.TimeZone;

import jclient.TopView;
import jclient.VolumeFormatType;
import jmarketrules.MarketRules;
import jutils.Logger;
import jutils.MarketCalendar;
import trader.common.PriceRules;

public class RecordValueView implements FinishFiltersTask {

    /**
     * The only state of the view; since nothing is cached, every read reflects the record at the
     * moment of the call.
     */
    private final TopDataRecord source;

    public MarketRules getMarketRules() {
        return source.getMarketRules();
    }

    /**
     * Returns null whatever the record holds.
     */
    public String nb() {
        return null;
    }

    public RecordValueView(TopDataRecord source) {
        this.source = source;
    }

    public double getLastPrice() {
        return source.getLastPrice();
    }

    public double getClosePrice() {
        return source.getClosePrice();
    }

    public double e() {
        return source.e();
    }

    /**
     * Letters do not line up with the record's: f reads mb, while the record's f is reached
     * through c(double).
     */
    public double f() {
        return source.mb();
    }

    public double g() {
        return source.L();
    }

    public double h() {
        return source.M();
    }

    public double i() {
        return source.N();
    }

    public double j() {
        return source.O();
    }
    
    /**
     * PriceRules receives this view rather than the record, so its result depends on the values
     * these accessors expose.
     */
    public double k() {
        return PriceRules.volumePrice(this);
    }

    public int l() {
        return source.P();
    }

    public long m() {
        return source.S();
    }

    public long n() {
        return source.lb();
    }

    /**
     * B and C read the record's d and c, in reversed letter order.
     */
    public int B() {
        return source.d();
    }

    public int C() {
        return source.c();
    }

    public int D() {
        return source.Q();
    }

    public boolean E() {
        return source.R();
    }

    public int G() {
        return source.T();
    }

    public int H() {
        return source.U();
    }

    public String I() {
        return source.V();
    }

    public String J() {
        return source.W();
    }

    public double K() {
        return source.X();
    }

    public double L() {
        return source.Y();
    }

    public double M() {
        return source.Z();
    }

    /**
     * Reads through the record's getContractDetails().getSubscription() chain on each call; nothing is cached.
     */
    public boolean s() {
        return source.getContractDetails().getSubscription().isActive();
    }
    
    public boolean t() {
        return source.getContractDetails().getSubscription().isDelayed();
    }

    public boolean u() {
        return source.h();
    }

    public boolean v() {
        return source.g();
    }

    public boolean w() {
        return source.y();
    }

    public boolean x() {
        return source.x();
    }

    /**
     * Both checks hand the record's getContractDetails() and this view to PriceRules.
     */
    public boolean T() {
        return PriceRules.isSubscribedFull(source.getContractDetails(), this);
    }

    public boolean U() {
        return PriceRules.isSubscribedTop(source.getContractDetails(), this);
    }

    public boolean V() {
        return source.bb();
    }

    /**
     * Result of Logger.isValid applied to the N value of the record.
     */
    public boolean W() {
        return Logger.isValid(source.N());
    }

    public boolean X() {
        return source.j();
    }

    public boolean Y() {
        return source.k();
    }

    public double Z() {
        return source.F();
    }

    public double ab() {
        return source.C();
    }

    public double bb() {
        // Computed by PriceRules from this view's fields on every call, not read from the record.
        return PriceRules.theoPrice(this);
    }

    /**
     * The format decides how the volume text is built; the rules come from getContractDetails().
     */
    public String a(VolumeFormatType format) {
        return PriceRules.formatVolume(source.getContractDetails(), this, format);
    }

    public String b(VolumeFormatType format) {
        return PriceRules.formatVolumeShort(source.getContractDetails(), this, format);
    }

    public String cb() {
        return source.D();
    }

    public String db() {
        return source.E();
    }

    public String eb() {
        return source.A();
    }

    public String fb() {
        return source.B();
    }

    public String gb() {
        return PriceRules.openText(source.getContractDetails(), this);
    }

    public String hb() {
        return PriceRules.closeText(source.getContractDetails(), this);
    }

    public String ib() {
        return PriceRules.highText(source.getContractDetails(), this);
    }

    public String jb() {
        return PriceRules.lowText(source.getContractDetails(), this);
    }

    public String kb() {
        return PriceRules.volumeText(source.getContractDetails(), this);
    }

    public String lb() {
        return PriceRules.turnoverText(source.getContractDetails(), this);
    }

    /**
     * Passes this view back into the record's a method, which builds the text from the view.
     */
    public String mb() {
        return source.a(this);
    }

    public String a(ChangeMode cm) {
        // The three change texts share the ChangeMode and contract details; they differ only in
        // the PriceRules method used: plain, signed or percent.
        return PriceRules.formatChange(source.getContractDetails(), cm, this);
    }

    public String b(ChangeMode cm) {
        return PriceRules.formatChangeSigned(source.getContractDetails(), cm, this);
    }

    public String c(ChangeMode cm) {
        return PriceRules.formatChangePercent(source.getContractDetails(), cm, this);
    }

    public long getTime() {
        return source.getTime();
    }
    
    public String a(TimeZone tz) {
        // A time of 0 or -1 returns null, while a positive time is formatted in the given zone by
        // MarketCalendar.
        long time = source.getTime();
        return time <= 0 ? null : MarketCalendar.formatDateTime(source.getTime(), tz);
    }    

    public boolean y() {
        return source.i();
    }

    /**
     * Unlike the adapter, this reads the pricing model from the record's getPricingSource() chain.
     */
    public RecordFlags getPricingModel() {
        return source.getPricingSource().getPricingModel();
    }

    public boolean z() {
        return source.jb();
    }

    public int A() {
        return source.kb();
    }
 
    public boolean o() {
        return source.m();
    }

    public boolean p() {
        return source.l();
    }

    public boolean q() {
        return source.p();
    }

    public boolean r() {
        return source.cb();
    }

    public boolean N() {
        return source.o();
    }

    public boolean O() {
        return source.n();
    }

    public boolean P() {
        return source.gb();
    }

    public boolean Q() {
        return source.db();
    }

    public boolean R() {
        return source.eb();
    }

    public boolean S() {
        return source.fb();
    }
    
    /**
     * The double setters a, b, c and d reach the record's g, h, f and e, so callers cannot assume
     * matching letters.
     */
    public void a(double d) {
        source.g(d);
    }

    public void b(double d) {
        source.h(d);
    }

    public void c(double d) {
        source.f(d);
    }

    public void d(double d) {
        source.e(d);
    }

    /**
     * The int setters a, b, c and d likewise reach the record's h, d, f and g.
     */
    public void a(int i) {
        source.h(i);
    }

    public void e(double d) {
        source.c(d);
    }

    public void b(int i) {
        source.d(i);
    }

    /**
     * The flags pass through unchanged, so whether the GUI refreshes is decided by the record's a
     * method.
     */
    public void a(long l, boolean atsTopIndicator, boolean updateGui) {
        source.a(l, atsTopIndicator, updateGui);
    }

    public void c(int i) {
        source.f(i);
    }

    public void d(int i) {
        source.g(i);
    }

    public void e(int i) {
    }

    public void a(int i, TopView tv) {
        source.a(i, tv);
    }
}
