package config;

/**
 * Settings a chart adapter computes with. It is initialized once the first data set was computed
 * with it; later full loads then notify RESET instead of INIT.
 */
public class ChartConfig {

    public boolean initialized = false;

    public boolean isInitialized() {
        return initialized;
    }
}
