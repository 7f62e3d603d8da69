/*
 * Runs a four-function calculator: digit and point keys build the operand in the edit field and
 * echo each press to a running tape in the text view. Operator keys store the left operand and
 * mark one slot of pendingOp[]. The equals listener applies that operation, shows the formatted
 * result in both views and keeps it in pred. An operator pressed after a typed second operand
 * calls the equals listener first, then reuses pred as the new left operand. The shared flags
 * leftFromPred and resultShown decide whether the field is parsed, reused or cleared.
 */
package calculator.stas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;

public class MainActivity extends Activity {

	/**
	 * Set once the expression has a left operand; from then on an operator key takes its left
	 * operand from pred instead of parsing the field. A digit typed over a shown result, or the
	 * clear key, unsets it.
	 */
	boolean leftFromPred = false;
	/**
	 * True while the field holds a formatted result from the equals listener; the next digit or
	 * point then starts a new operand instead of appending to it.
	 */
	boolean resultShown = false;
	/**
	 * n1 and n2 are the left and right operands, result the last computed value, and pred the
	 * value last shown by the equals listener, kept as a double because the shown text is
	 * formatted.
	 */
	double n1, n2, result, pred;
	/**
	 * One-hot operator slot: index 0 add, 1 subtract, 2 multiply, 3 divide. All zeros means no
	 * operator is pending, and the equals listener then only echoes the right operand.
	 */
	int[] pendingOp = new int[4];
	String oper;
	Button point, one, two, three, four, five, six, seven, eight, nine, zero,
			add, minus, rav, mul, delen, Clear;

	/**
	 * Item ids for the options menu; onOptionsItemSelected switches on these values, so they must
	 * stay distinct.
	 */
	final int MENU_CLEAR_ID = 1;
	final int MENU_QUIT_ID = 2;
	final int MENU_ABOUT_ID = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The layout ids do not follow the key order, so this mapping alone ties each button to
		// the digit or operation its listener appends; a layout change means checking every line
		// here.
		point = (Button) findViewById(R.id.button15);
		one = (Button) findViewById(R.id.button1);
		two = (Button) findViewById(R.id.button4);
		three = (Button) findViewById(R.id.button3);
		four = (Button) findViewById(R.id.button5);
		five = (Button) findViewById(R.id.button6);
		six = (Button) findViewById(R.id.button7);
		seven = (Button) findViewById(R.id.button9);
		eight = (Button) findViewById(R.id.button10);
		nine = (Button) findViewById(R.id.button11);
		zero = (Button) findViewById(R.id.button16);
		add = (Button) findViewById(R.id.button8);
		minus = (Button) findViewById(R.id.button2);
		rav = (Button) findViewById(R.id.button13);
		mul = (Button) findViewById(R.id.button12);
		delen = (Button) findViewById(R.id.button14);
		Clear = (Button) findViewById(R.id.button17);

		View.OnClickListener oclpoint = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);
				TextView mes = (TextView) findViewById(R.id.textView1);
				// An empty field or a shown result restarts the operand as "0.", and the tape gets
				// the leading 0. Only a shown result ends the expression, so an operator's empty
				// field keeps leftFromPred. A number takes one point.
				if (x.getText().length() == 0|| resultShown) {
					x.setText("");
					x.append("0.");
					mes.append("0");
					leftFromPred = leftFromPred && !resultShown;
					resultShown = false;
				} else if (x.getText().length() < 16 && x.getText().toString().indexOf('.') < 0)
					x.append(".");
				mes.append(".");
			}
		};
		
		View.OnClickListener oclClear = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				EditText x = (EditText) findViewById(R.id.editText1);
				TextView mes = (TextView) findViewById(R.id.textView1);
				
				// Empties both views, clears leftFromPred and drops the pending operator in
				// pendingOp[]. resultShown is left as it is.
				x.setText("");
				mes.setText("");
				leftFromPred = false;
				for (int i = 0; i < pendingOp.length; i++)
					pendingOp[i] = 0;
			}
		};
			
		View.OnClickListener oclrav = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);
				TextView mes = (TextView) findViewById(R.id.textView1);

				// An empty field, as right after an operator key, makes the equals key do nothing,
				// so an operand must be typed first.
				if (x.getText().length() != 0) {

					// A shown result is formatted, so it is taken from pred.
					n2 = resultShown ? pred : Double.parseDouble(x.getText().toString());

					// Stops a division by zero from touching result or pred. The tape is replaced
					// by the message, and pendingOp[], leftFromPred and resultShown stay as they
					// were.
					boolean divByZero = false;
					// Only one slot is set at a time, so at most one branch runs; with none set,
					// result keeps its old value and is not read below.
					if (pendingOp[0] == 1) {
						oper = "+";
						result = n1 + n2;
					} else if (pendingOp[1] == 1) {
						oper = "-";
						result = n1 - n2;
					} else if (pendingOp[2] == 1) {
						result = n1 * n2;
						oper = "*";
					} else if (pendingOp[3] == 1) {
						if (n2 != 0) {
							result = n1 / n2;
							oper = "/";
						} else {
							divByZero = true;
							mes.setText("Div to 0");
						}
					}
					if (!divByZero) {
						boolean anyPending = false;
						for (int i = 0; i < pendingOp.length; i++)
							if (pendingOp[i] != 0)
								anyPending = true;

						// No operator was pending, for example 5 followed by the equals key: the
						// tape gets " = 5;", the field shows 5 and pred becomes 5, so a following
						// operator key starts from it.
						if (!anyPending) {
							// NumberFormat follows the default locale, so the text may carry
							// grouping or a decimal comma that Double.parseDouble would not read
							// back.
							String convertedString = NumberFormat.getInstance()
									.format(n2);
							mes.append(" = " + convertedString + ";\n");
							x.setText(convertedString);
							for (int i = 0; i < pendingOp.length; i++)
								pendingOp[i] = 0;
							pred = n2;

						} else {

							// Clearing pendingOp[] means a repeated "=" without a new operator only
							// echoes the field.
							for (int i = 0; i < pendingOp.length; i++)
								pendingOp[i] = 0;
							// Worked example: 3, plus, 4, equals gives n1 = 3, n2 = 4 and result =
							// 7; the tape reads "3  + 4 = 7;" and the field and pred both hold 7.
							String convertedString = NumberFormat.getInstance()
									.format(result);
							pred = result;
							mes.append(" = " + convertedString + ";\n");
							x.setText(convertedString);

						}
						// Both flags are set together: the next digit starts a fresh expression,
						// while the next operator continues from pred.
						resultShown = true;
						leftFromPred = true;
					}
				}
			}
		};

		View.OnClickListener oclminus = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);

				// An operator is ignored while the field is empty, so a second operator key in a
				// row leaves the first one pending.
				if (x.getText().length() != 0) {
					// The first operator parses the field. While leftFromPred is set, the left
					// operand is pred instead, and it is written to the tape because the field no
					// longer shows it.
					if (!leftFromPred) {
						// Double.parseDouble accepts the text as the keys build it, such as "0.5"
						// or "12.".
						n1 = Double.parseDouble(x.getText().toString());
						leftFromPred = true;
					} else {
						// A typed second operand is worked out first, so that pred holds the
						// result. A division by zero leaves resultShown unset, and then the
						// operator is not taken.
						if (!resultShown)
							oclrav.onClick(v);
						if (!resultShown)
							return;
						// Clearing resultShown keeps the next digit from unsetting leftFromPred,
						// so the chain of operations continues.
						resultShown = false;
						n1 = pred;
						String convertedString = NumberFormat.getInstance()
								.format(n1);
						TextView mes = (TextView) findViewById(R.id.textView1);
						// The tape already ends with the result and a newline, so the left operand
						// is written again to start the next line; after 3 + 4 it reads "7  - ".
						mes.append(convertedString);
					}
					oper = "-";

					TextView mes = (TextView) findViewById(R.id.textView1);
					mes.append("  " + oper + " ");

					x.setText("");
					pendingOp[0] = 0;
					// Exactly one slot is set, which the equals listener's if-chain relies on to
					// pick the operation.
					pendingOp[1] = 1;
					pendingOp[2] = 0;
					pendingOp[3] = 0;
				}
			}
		};

		View.OnClickListener oclmul = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);

				// Same flow as the minus key, differing only in the symbol and the pendingOp slot
				// it sets.
				if (x.getText().length() != 0) {
					if (!leftFromPred) {
						n1 = Double.parseDouble(x.getText().toString());
						leftFromPred = true;
					} else {
						// A typed second operand is worked out first, so that pred holds the
						// result. A division by zero leaves resultShown unset, and then the
						// operator is not taken.
						if (!resultShown)
							oclrav.onClick(v);
						if (!resultShown)
							return;
						resultShown = false;
						n1 = pred;
						String convertedString = NumberFormat.getInstance()
								.format(n1);
						TextView mes = (TextView) findViewById(R.id.textView1);
						mes.append(convertedString);
					}

					oper = "*";

					TextView mes = (TextView) findViewById(R.id.textView1);
					mes.append("  " + oper + " ");

					x.setText("");
					pendingOp[0] = 0;
					pendingOp[1] = 0;
					pendingOp[2] = 1;
					pendingOp[3] = 0;
				}
			}
		};

		View.OnClickListener ocldelen = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);

				// Same flow as the minus key; the zero check happens later, in the equals
				// listener, when the second operand is known.
				if (x.getText().length() != 0) {
					if (!leftFromPred) {
						n1 = Double.parseDouble(x.getText().toString());
						leftFromPred = true;
					} else {
						// A typed second operand is worked out first, so that pred holds the
						// result. A division by zero leaves resultShown unset, and then the
						// operator is not taken.
						if (!resultShown)
							oclrav.onClick(v);
						if (!resultShown)
							return;
						resultShown = false;
						n1 = pred;
						String convertedString = NumberFormat.getInstance()
								.format(n1);
						TextView mes = (TextView) findViewById(R.id.textView1);
						mes.append(convertedString);
					}

					oper = "/";

					TextView mes = (TextView) findViewById(R.id.textView1);
					mes.append("  " + oper + " ");

					x.setText("");
					pendingOp[0] = 0;
					pendingOp[1] = 0;
					pendingOp[2] = 0;
					pendingOp[3] = 1;
				}
			}
		};

		View.OnClickListener ocladd = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);

				// Same flow as the minus key, setting slot 0 for addition.
				if (x.getText().length() != 0) {
					if (!leftFromPred) {
						n1 = Double.parseDouble(x.getText().toString());
						leftFromPred = true;
					} else {
						// A typed second operand is worked out first, so that pred holds the
						// result. A division by zero leaves resultShown unset, and then the
						// operator is not taken.
						if (!resultShown)
							oclrav.onClick(v);
						if (!resultShown)
							return;
						resultShown = false;
						n1 = pred;
						String convertedString = NumberFormat.getInstance()
								.format(n1);
						TextView mes = (TextView) findViewById(R.id.textView1);
						mes.append(convertedString);
					}

					oper = "+";

					TextView mes = (TextView) findViewById(R.id.textView1);
					mes.append("  " + oper + " ");

					x.setText("");
					pendingOp[0] = 1;
					pendingOp[1] = 0;
					pendingOp[2] = 0;
					pendingOp[3] = 0;
				}
			}
		};

		View.OnClickListener oclone = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);
				// A digit after a shown result begins a new expression: the field is cleared and
				// leftFromPred unset, so the next operator parses n1 from the field again.
				if (resultShown) {
					x.setText("");
					resultShown = false;
					leftFromPred = false;
				}
				// The field is capped at 16 characters, while the tape is appended to in every
				// case.
				if (x.getText().length() < 16)
					x.append("1");
				TextView mes = (TextView) findViewById(R.id.textView1);
				mes.append("1");
			}
		};

		// Each remaining digit listener repeats the one key's logic with its own digit.
		View.OnClickListener ocltwo = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);
				if (resultShown) {
					x.setText("");
					resultShown = false;
					leftFromPred = false;
				}
				if (x.getText().length() < 16)
					x.append("2");
				TextView mes = (TextView) findViewById(R.id.textView1);
				mes.append("2");
			}
		};

		View.OnClickListener oclthree = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);
				if (resultShown) {
					x.setText("");
					resultShown = false;
					leftFromPred = false;
				}
				if (x.getText().length() < 16)
					x.append("3");
				TextView mes = (TextView) findViewById(R.id.textView1);
				mes.append("3");
			}
		};

		View.OnClickListener oclfour = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);
				if (resultShown) {
					x.setText("");
					resultShown = false;
					leftFromPred = false;
				}
				if (x.getText().length() < 16)
					x.append("4");
				TextView mes = (TextView) findViewById(R.id.textView1);
				mes.append("4");
			}
		};

		View.OnClickListener oclfive = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);
				if (resultShown) {
					x.setText("");
					resultShown = false;
					leftFromPred = false;
				}
				if (x.getText().length() < 16)
					x.append("5");
				TextView mes = (TextView) findViewById(R.id.textView1);
				mes.append("5");
			}
		};

		View.OnClickListener oclsix = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);
				if (resultShown) {
					x.setText("");
					resultShown = false;
					leftFromPred = false;
				}
				if (x.getText().length() < 16)
					x.append("6");
				TextView mes = (TextView) findViewById(R.id.textView1);
				mes.append("6");
			}
		};

		View.OnClickListener oclseven = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);
				if (resultShown) {
					x.setText("");
					resultShown = false;
					leftFromPred = false;
				}
				if (x.getText().length() < 16)
					x.append("7");
				TextView mes = (TextView) findViewById(R.id.textView1);
				mes.append("7");
			}
		};

		View.OnClickListener ocleight = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);
				if (resultShown) {
					x.setText("");
					resultShown = false;
					leftFromPred = false;
				}
				if (x.getText().length() < 16)
					x.append("8");
				TextView mes = (TextView) findViewById(R.id.textView1);
				mes.append("8");
			}
		};

		View.OnClickListener oclnine = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);
				if (resultShown) {
					x.setText("");
					resultShown = false;
					leftFromPred = false;
				}
				if (x.getText().length() < 16)
					x.append("9");
				TextView mes = (TextView) findViewById(R.id.textView1);
				mes.append("9");
			}
		};

		View.OnClickListener oclzero = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText x = (EditText) findViewById(R.id.editText1);
				if (resultShown) {
					x.setText("");
					resultShown = false;
					leftFromPred = false;
				}
				if (x.getText().length() < 16)
					x.append("0");
				TextView mes = (TextView) findViewById(R.id.textView1);
				mes.append("0");
			}
		};
		point.setOnClickListener(oclpoint);
		
		three.setOnClickListener(oclthree);

		two.setOnClickListener(ocltwo);

		one.setOnClickListener(oclone);

		four.setOnClickListener(oclfour);

		five.setOnClickListener(oclfive);

		six.setOnClickListener(oclsix);

		seven.setOnClickListener(oclseven);

		eight.setOnClickListener(ocleight);

		nine.setOnClickListener(oclnine);

		zero.setOnClickListener(oclzero);

		// The equals key uses the same listener object the operator keys call, so a chained
		// operation and a pressed equals compute the same way.
		rav.setOnClickListener(oclrav);

		minus.setOnClickListener(oclminus);

		add.setOnClickListener(ocladd);

		delen.setOnClickListener(ocldelen);

		mul.setOnClickListener(oclmul);
		
		Clear.setOnClickListener(oclClear);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_CLEAR_ID, 0, "Clear");
		menu.add(0, MENU_QUIT_ID, 0, "Quit");
		menu.add(0, MENU_ABOUT_ID, 0, "About");

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_CLEAR_ID:
			// performClick runs oclClear, so the menu item and the on-screen clear key share one
			// code path.
			Clear.performClick();
			break;
		case MENU_QUIT_ID:
			finish();
			break;
		case MENU_ABOUT_ID:
			// Opens the about screen as a new activity; this one is not finished and stays beneath
			// it.
			startActivity(new Intent(this, about.class));
			break;
		}
		return super.onOptionsItemSelected(item);
	}

}
