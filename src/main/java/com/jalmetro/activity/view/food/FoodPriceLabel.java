/*
 * Text label that shows a price prefixed with the currency symbol of the application's current
 * locale, or with no symbol when that locale has no currency.
 */
package com.jalmetro.activity.view.food;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmetro.activity.textview.FontFitTextView;
import com.obrora.application.ObroRaApplication;

import java.util.Currency;
import java.util.Locale;

public class FoodPriceLabel extends FontFitTextView
{
	public FoodPriceLabel(Context context)
	{
		super(context);
	}
	
	public FoodPriceLabel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public FoodPriceLabel(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs);
	}
	
	public void setPrice(String price)
	{
		// No separator is inserted: a symbol "$" and a price "12" give "$12".
		setText(getCurrencySymbol()+price);
	}
	
	public String getCurrencySymbol()
	{
		Locale locale = ObroRaApplication.appContext.getResources().getConfiguration().locale;
		String currencySymbol;
		try
		{
			// Currency.getInstance throws IllegalArgumentException when the locale's country is
			// not a supported ISO 3166 code.
			Currency currency = Currency.getInstance(locale);
			currencySymbol = currency.getSymbol(locale);
		}
		catch (IllegalArgumentException e)
		{
			// In that case the price is shown bare.
			currencySymbol = "";
		}
		return currencySymbol;
	}
}
