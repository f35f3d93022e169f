package feature.customspread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** The custom spread formula: parsing, operator precedence, parentheses and the errors shown. */
class FormulaTest {

	private static double eval( String text) throws Exception {
		Formula formula = new Formula();
		formula.parse( text, null);
		return formula.evaluate( -1);
	}

	private static String error( String text) {
		return assertThrows( Exception.class, () -> eval( text)).getMessage();
	}

	@Test
	void precedenceAssociativityAndParentheses() throws Exception {
		assertEquals( 14, eval( "2+3*4"));
		assertEquals( 10, eval( "2*3+4"));
		assertEquals( 5, eval( "8-2-1"));
		assertEquals( -5, eval( "2-3*4+5"));
		assertEquals( 2, eval( "8/2/2"));
		assertEquals( 20, eval( "(2+3)*4"));
		assertEquals( 14, eval( "2*(3+4)"));
		assertEquals( 2, eval( "-3+5"));
		assertEquals( 0.5, eval( "1 / 2"));
	}

	@Test
	void malformedFormulasAreRefusedWithTheirReason() {
		assertEquals( "Missing operand", error( "2+"));
		assertEquals( "Missing )", error( "(2+3"));
		assertEquals( "\")\" is invalid", error( "2+3)"));
		assertEquals( "\"X\" is invalid", error( "2+X"));
		assertEquals( "Unfinished stock entry", error( "$IBM"));
	}
}
