package model;

/**
 * Holder the chart adapter keeps for cached values; no caller reads from it yet.
 */
public class ValueCache {
}
