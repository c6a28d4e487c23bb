/*
 * Shared regular and bold typefaces in static fields; each is null until assigned.
 */
package app.text;

import android.graphics.Typeface;

public class Typefaces {
    public static Typeface typefaceRegular;
    public static Typeface typefaceBold;
}
