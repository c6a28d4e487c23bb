package model;

/**
 * A number as received (rawValue), its text cut to scale decimal places (text) and its float
 * value (value). NumberFormatUtils sets text, value and scale from rawValue.
 */
public class FormattedValue {

    public String rawValue;
    public String text;
    public float value;
    public Integer scale;

    public FormattedValue(String rawValue) {
        this.rawValue = rawValue;
        this.text = rawValue;
        try {
            this.value = Float.parseFloat(rawValue);
        } catch (Exception e) {
            // Text that is not a number keeps the value 0.
            this.value = 0f;
        }
    }
}
