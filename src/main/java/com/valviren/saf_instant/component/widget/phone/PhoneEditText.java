package com.valviren.saf_instant.component.widget.phone;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * It is a custom edit text for a phone number, read against a default country when the number is
 * typed without its international prefix. Written in Java so that isValid() also reads as the
 * Kotlin property isValid.
 */
public class PhoneEditText extends AppCompatEditText {

    // French numbers: 9 digits after the leading 0 or after +33.
    private static final String FRA = "FRA";
    private static final String FRA_PREFIX = "+33";
    private static final int FRA_LENGTH = 9;

    // Any other country: the digit count allowed for an international number.
    private static final int MIN_LENGTH = 6;
    private static final int MAX_LENGTH = 15;

    // 3-letter ISO code, empty until setDefaultCountry is called.
    private String mDefaultCountry = "";

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void setDefaultCountry(String country) {
        mDefaultCountry = country;
    }

    // Shown as given, so a stored number reads back unchanged.
    public void setPhoneNumber(String phone) {
        setText(phone);
    }

    // Empty when nothing is typed. A valid French number comes back in its international form, for
    // example "06 12 34 56 78" gives "+33612345678"; any other number comes back without its
    // spaces, dots, dashes and brackets.
    public String getPhoneNumber() {
        String number = cleaned();
        String national = nationalFra(number);
        return national != null && isValid() ? FRA_PREFIX + national : number;
    }

    public boolean isValid() {
        String number = cleaned();
        String national = nationalFra(number);
        if (national != null) {
            return national.length() == FRA_LENGTH && national.charAt(0) != '0' && national.matches("[0-9]+");
        }
        String digits = number.startsWith("+") ? number.substring(1) : number;
        return digits.length() >= MIN_LENGTH && digits.length() <= MAX_LENGTH && digits.matches("[0-9]+");
    }

    // "00" is read as "+", so "0033..." and "+33..." are the same number.
    private String cleaned() {
        String number = String.valueOf(getText()).replaceAll("[ .\\-()]", "");
        return number.startsWith("00") ? "+" + number.substring(2) : number;
    }

    // The digits after +33, or after the leading 0 when the default country is France. Null for
    // a number the generic rule judges.
    private String nationalFra(String number) {
        if (number.startsWith(FRA_PREFIX)) {
            return number.substring(FRA_PREFIX.length());
        } else if (!FRA.equals(mDefaultCountry) || number.startsWith("+")) {
            return null;
        } else if (number.startsWith("0")) {
            return number.substring(1);
        }
        // A French number typed without +33 must keep its 0.
        return "";
    }
}
