package model;

/**
 * One indicator's parameters, e.g. MA 5/10/30 or MACD 12/26/9, in order.
 */
public class IndicatorLine {

    public final Placeholder[] params;

    public IndicatorLine(Placeholder... params) {
        this.params = params;
    }

    public Placeholder[] getParams() {
        return params;
    }

    /**
     * One parameter value; it also fills a "#" in the indicator's title.
     */
    public static class Placeholder {

        public final int value;

        public Placeholder(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
