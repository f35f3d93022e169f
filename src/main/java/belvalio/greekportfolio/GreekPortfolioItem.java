/*
 * Holds one option position of a portfolio and moves it between three forms: a ContractRecord
 * copied in by the constructor, a flat Properties list written as XML by toXml and read back by
 * fromXml, and a SecurityDefinition built by toSecurityDefinition. The security type is stored as
 * a string and converted to or from SecurityType at each get and set, so all forms share the same
 * text. Numeric and char fields are written as their String.valueOf text and parsed back when
 * read.
 */
package belvalio.greekportfolio;

import com.ib.jolt.util.PropertiesUtils;

import java.util.Properties;

import jalrorio.ContractRecord;

import jfix.SecurityType;

import jsecdef.SecurityDefinition;

import jxmlable.DontObfuscate;

/**
 * 期权组合中的一项; 可由ContractRecord构造, 可转换为SecurityDefinition,
 * 以属性列表形式序列化为XML.
 */
public class GreekPortfolioItem implements DontObfuscate {
	/**
	 * These are the property names for the XML form; toXml and fromXml must use the same key for a
	 * field, or that value is lost on the round trip.
	 */
	private static final String UNDERLYING_KEY = "underlying";
	private static final String SEC_TYPE_KEY = "secType";
	private static final String RIGHT_KEY = "right";
	private static final String STRIKE_KEY = "strike";
	private static final String CONID_KEY = "conid";
	private static final String FAKE_CONID_KEY = "fakeConid";
	private static final String CURRENCY_KEY = "currency";
	private static final String TRADING_CLASS_KEY = "tradingClass";
	private static final String MULTIPLIER_KEY = "multiplier";
	private static final String RATIO_KEY = "ratio";
	private static final String SIDE_KEY = "side";
	private static final String EXPIRY_KEY = "expiry";

	/**
	 * Returns null for a null item. Each field is written under its own key, and numbers and chars
	 * become their String.valueOf text, e.g. a strike of 105.5 becomes "105.5" and a ratio of 1
	 * becomes "1".
	 */
	public static String toXml(GreekPortfolioItem target) {
		if (target == null)
			return null;

		Properties props = new Properties();

		PropertyHelper.setProperty(props, UNDERLYING_KEY, target.getUnderlying());
		PropertyHelper.setProperty(props, SEC_TYPE_KEY, target.getSecType().toString());
		PropertyHelper.setProperty(props, RIGHT_KEY, String.valueOf(target.getRight()));
		PropertyHelper.setProperty(props, STRIKE_KEY, String.valueOf(target.getStrike()));
		PropertyHelper.setProperty(props, CONID_KEY, String.valueOf(target.getConid()));
		PropertyHelper.setProperty(props, FAKE_CONID_KEY, target.getFakeConid());
		PropertyHelper.setProperty(props, CURRENCY_KEY, target.getCurrency());
		PropertyHelper.setProperty(props, TRADING_CLASS_KEY, target.getTradingClass());
		PropertyHelper.setProperty(props, MULTIPLIER_KEY,
				String.valueOf(target.getMultiplier()));
		PropertyHelper.setProperty(props, RATIO_KEY, String.valueOf(target.getRatio()));
		PropertyHelper.setProperty(props, SIDE_KEY, String.valueOf(target.getSide()));
		PropertyHelper.setProperty(props, EXPIRY_KEY, target.getExpiry());

		return PropertiesUtils.propsToXml(props, "");
	}

	public static GreekPortfolioItem fromXml(String xml) {
		if (xml == null)
			return null;

		GreekPortfolioItem target = new GreekPortfolioItem();
		Properties props = PropertiesUtils.xmlToProps(xml);

		target.setUnderlying(props.getProperty(UNDERLYING_KEY));
		target.setSecType(SecurityType.fromString(props.getProperty(SEC_TYPE_KEY)));
		// Only the first character of right is kept; a missing or empty value leaves the field
		// default in place.
		String s = props.getProperty(RIGHT_KEY);
		if (s != null && s.length() > 0) {
			target.setRight(s.charAt(0));
		}
		// Strike, conid, multiplier and ratio are parsed without checks, so they must be present
		// and numeric; a missing or non-numeric value makes the parse throw.
		target.setStrike(Double.parseDouble(props.getProperty(STRIKE_KEY)));
		target.setConid(Integer.parseInt(props.getProperty(CONID_KEY)));
		target.setFakeConid(props.getProperty(FAKE_CONID_KEY));
		target.setCurrency(props.getProperty(CURRENCY_KEY));
		target.setTradingClass(props.getProperty(TRADING_CLASS_KEY));
		target.setMultiplier(Integer.parseInt(props
				.getProperty(MULTIPLIER_KEY)));
		target.setRatio(Integer.parseInt(props.getProperty(RATIO_KEY)));
		s = props.getProperty(SIDE_KEY);
		if (s != null && s.length() > 0) {
			target.setSide(s.charAt(0));
		}
		target.setExpiry(props.getProperty(EXPIRY_KEY));

		return target;
	}

	private int m_conid;

	/**
	 * These defaults apply to the no-argument constructor. fromXml overwrites currency, fake
	 * conid, underlying, trading class and expiry even with null when their keys are missing; only
	 * right and side keep their defaults.
	 */
	private String m_fakeConid = "";

	private String m_currency = "USD";
	private String m_secType = SecurityType.DEFAULT.toString();

	private double m_strike;

	private char m_right = '2';
	private char m_side = '0';

	private int m_ratio = 1;

	private String m_underlying;

	private String m_tradingClass;
	private String m_expiry;
	private int m_multiplier;

	public int getConid() {
		return m_conid;
	}

	public String getFakeConid() {
		return m_fakeConid;
	}

	public String getCurrency() {
		return m_currency;
	}

	
	/**
	 * Converts secType from String to SecurityType.
	 */
	public SecurityType getSecType() {
		// A new SecurityType is parsed from the stored string on each call.
		return SecurityType.fromString(m_secType);
	}

	public double getStrike() {
		return m_strike;
	}

	public char getRight() {
		return m_right;
	}

	public char getSide() {
		return m_side;
	}

	public int getRatio() {
		return m_ratio;
	}

	public String getUnderlying() {
		return m_underlying;
	}

	public String getTradingClass() {
		return m_tradingClass;
	}

	public String getExpiry() {
		return m_expiry;
	}

	public int getMultiplier() {
		return m_multiplier;
	}

	public void setConid(int conid) {
		this.m_conid = conid;
	}

	public void setFakeConid(String fakeConid) {
		this.m_fakeConid = fakeConid;
	}

	public void setCurrency(String currency) {
		this.m_currency = currency;
	}

	/**
	 * Converts secType from SecurityType to String.
	 */
	public void setSecType(SecurityType secType) {
		// The type is stored as its toString text, so getSecType depends on fromString accepting
		// that text back.
		this.m_secType = secType.toString();
	}

	public void setStrike(double strike) {
		this.m_strike = strike;
	}

	public void setRight(char right) {
		this.m_right = right;
	}

	public void setSide(char side) {
		this.m_side = side;
	}

	public void setRatio(int ratio) {
		this.m_ratio = ratio;
	}

	public void setUnderlying(String underlying) {
		this.m_underlying = underlying;
	}

	public void setTradingClass(String tradingClass) {
		this.m_tradingClass = tradingClass;
	}

	public void setExpiry(String expiry) {
		this.m_expiry = expiry;
	}

	public void setMultiplier(int multiplier) {
		this.m_multiplier = multiplier;
	}
	
	public GreekPortfolioItem()
	{}
	
	/**
	 * Construct from ContractRecord structure.
	 */
	public GreekPortfolioItem(ContractRecord record) {
		this.m_conid = record.getConid();
		this.m_fakeConid = record.getFakeConid();
		this.m_currency = record.getCurrency();
		this.m_strike = record.getStrike();
		this.m_right = record.getRight();
		this.m_ratio = record.getRatio();
		this.m_side = record.getSide();
		this.m_underlying = record.getUnderlying();
		this.m_tradingClass = record.getTradingClass();
		this.m_multiplier = record.getMultiplier();
		this.m_expiry = record.getExpiry();
		// The security type is not read from the record; this line passes the current stored
		// string through fromString and then toString.
		this.setSecType(this.getSecType());
	}
	
	/**
	 * Copies the contract fields into a new SecurityDefinition. Side and ratio are not carried
	 * over, and the multiplier is passed as decimal text, e.g. 100 becomes "100".
	 */
	public SecurityDefinition toSecurityDefinition(){
		SecurityDefinition secdef = new SecurityDefinition();
		secdef.setUnderlying(this.m_underlying);
		secdef.setStrike(this.m_strike);
		secdef.setCurrency(this.m_currency);
		secdef.setRight(this.m_right);
		secdef.setFakeConid(this.m_fakeConid);
		secdef.setConid(this.m_conid);
		secdef.setTradingClass(this.m_tradingClass);
		secdef.setMultiplier( String.valueOf(m_multiplier));
		secdef.setSecType(this.getSecType());
		secdef.setExpiry(this.m_expiry);
		return secdef;
	}
}
