/*
 * Shows the about screen by inflating the about1 layout and nothing else.
 */
package calculator.stas;

import android.app.Activity;
import android.os.Bundle;

public class about extends Activity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about1);
		
	}

}
