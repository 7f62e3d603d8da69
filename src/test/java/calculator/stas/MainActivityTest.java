/*
 * Drives the calculator screen through its own buttons and options menu under Robolectric and
 * checks the edit field and the tape after each key sequence. A fresh activity is built before
 * every test by Start.launch, and tests that need several clean starts call launch again, which
 * replaces the shared activity field. Keys go through Start.press; menu items go through choose.
 */
package calculator.stas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Activity activity;

	@Before
	public void launch() throws Exception {
		activity = Start.launch();
	}

	private void press(String keys) {
		Start.press(activity, keys);
	}

	/** Picks the options menu item with the given title, as the user would. */
	private void choose(String title) {
		// Every item whose title matches is selected, and a title with no match selects nothing,
		// so the test only fails later at its assertions.
		Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			if (title.equals(menu.getItem(i).getTitle().toString()))
				activity.onOptionsItemSelected(menu.getItem(i));
	}

	private String field() {
		return ((TextView) activity.findViewById(R.id.editText1)).getText().toString();
	}

	private String tape() {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	@Test
	public void digitsFillTheFieldUpToSixteenWhileTheTapeKeepsEveryKey() {
		// The seventeenth digit does not reach the field, which stops at sixteen, but it is still
		// added to the tape.
		press("12345678901234567");
		assertEquals("1234567890123456", field());
		assertEquals("12345678901234567", tape());
	}

	@Test
	public void eachOperatorWithEqualsShowsTheResultOnTheFieldAndTheTape() throws Exception {
		String[][] sums = { { "+", "9" }, { "-", "5" }, { "*", "14" }, { "/", "3.5" } };
		for (String[] sum : sums) {
			// Each sum needs its own activity so that no tape or result from the previous sum is
			// left over.
			launch();
			press("7" + sum[0] + "2=");
			assertEquals(sum[1], field());
			// The tape puts two spaces after the first operand, for example "7  + 2 = 9;" followed
			// by a newline.
			assertEquals("7  " + sum[0] + " 2 = " + sum[1] + ";\n", tape());
		}
	}

	@Test
	public void divisionByZeroShowsAMessage() {
		press("5/0=");
		assertEquals("Div to 0", tape());
		press("+");
		assertEquals("Div to 0", tape());
	}

	@Test
	public void equalsWithoutAnOperatorEchoesTheNumber() {
		press("1234=");
		// The field shows the result with digit grouping, while the tape keeps the number as typed
		// before the equals sign.
		assertEquals("1,234", field());
		assertEquals("1234 = 1,234;\n", tape());
	}

	@Test
	public void anOperatorAfterEqualsGoesOnFromTheResult() {
		press("2+3=*4=");
		assertEquals("20", field());
		assertEquals("2  + 3 = 5;\n5  * 4 = 20;\n", tape());
	}

	@Test
	public void anOperatorOrEqualsOnAnEmptyFieldDoesNothing() {
		// The leading "+" and "=" are ignored, and so is the final "=", which comes while the
		// field is still empty after "5+".
		press("+=5+=");
		assertEquals("5  + ", tape());
		press("3=");
		assertEquals("8", field());
	}

	@Test
	public void quitClosesTheActivity() {
		choose("Quit");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPointOnAnEmptyFieldStartsTheNumberWithZero() {
		press(".");
		assertEquals("0.", field());
		assertEquals("0.", tape());
		press("5+1=");
		assertEquals("1.5", field());
		// A point after a result starts "0." again and a second point in one number is dropped:
		// 0.5 + 0.25 = 0.75, then + 1 = 1.75.
		press(".5+.2.5+1=");
		assertEquals("1.75", field());
	}

	@Test
	public void clearFromTheButtonOrTheMenuDropsThePendingOperator() throws Exception {
		press("5+C3=");
		// C wipes the tape as well as the pending "5 +".
		assertEquals("3 = 3;\n", tape());
		launch();
		press("5+");
		choose("Clear");
		press("3+4=");
		assertEquals("7", field());
		assertEquals("3  + 4 = 7;\n", tape());
	}

	@Test
	public void aRepeatedEqualsEchoesTheShownResult() {
		press("1234==");
		assertEquals("1,234", field());
		assertEquals("1234 = 1,234;\n = 1,234;\n", tape());
	}

	@Test
	public void anOperatorAfterATypedSecondOperandWorksOutThePendingOne() {
		// Operators are applied left to right with no precedence: (2 + 3 + 4) * 2 = 18.
		press("2+3+4*2=");
		assertEquals("18", field());
		assertEquals("2  + 3 = 5;\n5  + 4 = 9;\n9  * 2 = 18;\n", tape());
	}

	@Test
	public void aboutFromTheMenuOpensTheAboutScreen() {
		choose("About");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(about.class.getName(), intent.getComponent().getClassName());
		// A non-null resolution shows that the manifest declares the about screen.
		assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
		Activity screen = Robolectric.buildActivity(about.class, intent).setup().get();
		TextView name = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(screen.getString(R.string.app_name), name.getText().toString());
	}
}
