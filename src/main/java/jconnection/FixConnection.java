package jconnection;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import jfix.BaseOrder;
import jfix.FieldEncoder;
import jfix.FixMessage;

/**
 * Writes order messages as tag messages ("8=1" SOH "9=NNNN" SOH body) on the server connection.
 */
public class FixConnection {
	private final OutputStream out;
	private final jconnection.service.ServiceConnection service;

	public FixConnection(OutputStream out) {
		this.out = out;
		this.service = null;
	}

	/** Sends on a service connection, which frames each body itself. */
	public FixConnection(jconnection.service.ServiceConnection service) {
		this.out = null;
		this.service = service;
	}

	/**
	 * Body: 35 message type, 11 reference when there is one, then the order's own fields (1 its
	 * account) and the attributes set on it.
	 */
	public synchronized void send(BaseOrder order, char msgType, String ref) {
		StringBuilder body = new StringBuilder();
		FieldEncoder.writeString(body, 35, String.valueOf(msgType));
		FieldEncoder.writeField(body, 11, ref);
		if (order instanceof jclient.Order) {
			jclient.Order o = (jclient.Order) order;
			FieldEncoder.writeInt(body, 6008, o.getConid());
			FieldEncoder.writeString(body, 54, String.valueOf(o.getFixSide()));
			FieldEncoder.writeString(body, 38, Double.toString(o.getQuantity()));
			FieldEncoder.writeString(body, 44, Double.toString(o.getPrimaryPrice()));
			if (o.getOrderType() == jibtypes.OrderState.STOP || o.getOrderType() == jibtypes.OrderState.STOP_LIMIT || o.getOrderType() == jibtypes.OrderState.TRAIL) {
				// a stop order: 40 order type 3 (4 a stop limit at the 44 price, P a trailing stop), 99 stop price
				FieldEncoder.writeString(body, 40, o.getOrderType() == jibtypes.OrderState.STOP ? "3" : o.getOrderType() == jibtypes.OrderState.STOP_LIMIT ? "4" : "P");
				FieldEncoder.writeString(body, 99, Double.toString(o.getStopPrice()));
			}
			FieldEncoder.writeField(body, 55, o.getSymbol() != null || o.getContract() == null ? o.getSymbol() : o.getContract().getSymbol());
			// 1 the account the order was made for
			FieldEncoder.writeField(body, 1, o.getAccount() != null ? o.getAccount().getAccount() : o.getAccountId());
			// the order attributes set on it: display (reserved) size 111, routing strategy
			StringBuffer attributes = new StringBuffer();
			norrivio.attribs.DisplaySize.INSTANCE.appendTo(o, attributes);
			norrivio.attribs.RoutingStrategyAttribute.INSTANCE.appendTo(o, attributes);
			if (o.isPegToBench()) {
				// a pegged-to-benchmark order: its change amounts, starting price and range (6938-6946), and
				// the reference contract its holder wrote (6941 conid, 6942 exchange)
				for (Class type : new Class[] { norrivio.pegtobench.PeggedChangeAmount.class, norrivio.pegtobench.ReferenceChangeAmount.class,
						norrivio.attribs.StartingPrice.class, norrivio.attribs.StockRefPrice.class, norrivio.attribs.StockRangeLower.class,
						norrivio.attribs.StockRangeUpper.class }) {
					norrivio.Attribute a = o.getAttributes().findAttribute(type);
					if (a != null) {
						a.appendTo(o, attributes);
					}
				}
				if (o.getAttributes().getReferenceConId() > 0) {
					FieldEncoder.writeInt(body, 6941, o.getAttributes().getReferenceConId());
					FieldEncoder.writeField(body, 6942, o.getAttributes().getReferenceExchange());
				}
			}
			// a combination order: its legs, as its market data request writes them (555, then 602, 623, 624 each)
			jalrorio.ComboParams legs = o.getContract() == null ? null : o.getContract().getComboParams();
			if (legs != null) {
				legs.appendTo(attributes);
			}
			body.append(attributes);
		}
		if (service != null) {
			service.enqueueMessage(body.toString());
			return;
		}
		String length = Integer.toString(body.length());
		while (length.length() < 4) {
			length = "0" + length;
		}
		String frame = "8=1" + FixMessage.SEPARATOR + "9=" + length + FixMessage.SEPARATOR + body;
		try {
			out.write(frame.getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
		}
		catch (IOException e) {
			throw new IllegalStateException("Order message not sent", e);
		}
	}
}
