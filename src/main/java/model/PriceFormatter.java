package model;

/**
 * How prices are shown: a multiplier, the unit and the number of decimal places.
 */
public class PriceFormatter {

    public final double multiplier;
    public final String unit;
    public final int scale;

    public PriceFormatter(double multiplier, String unit, int scale) {
        this.multiplier = multiplier;
        this.unit = unit;
        this.scale = scale;
    }
}
