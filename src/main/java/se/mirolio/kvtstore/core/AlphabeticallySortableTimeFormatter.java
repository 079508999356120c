/*
 * Zero-pads times to 19 digits so that non-negative times sort as strings in numeric order.
 */
package se.mirolio.kvtstore.core;

public class AlphabeticallySortableTimeFormatter implements TimeFormatter {

    @Override
    public String format(long time) {
        return String.format("%019d", time);
    }
}
