/*
 * Keeps a price shown with a leading "$": setPriceText adds it, and getPriceText drops the first
 * character, whatever it is, returning "" for null text.
 */
package com.obrora.activity.textview;

import android.content.Context;
import android.util.AttributeSet;

public class PriceFontFitTextView extends FontFitTextView {
	
	public PriceFontFitTextView(Context context) {
		super(context);
	}
	
	public PriceFontFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public PriceFontFitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
	}
	
	public String getPriceText(){
		CharSequence s = super.getText();
		if(s != null && s.length() > 0){
			// "$12.50" gives "12.50"; empty text stays "".
			s = s.subSequence(1 , s.length());
		}
		return s == null ? "" : s.toString();
	}
	
	public void setPriceText(String content){
		setText("$" + content );
	}
}
