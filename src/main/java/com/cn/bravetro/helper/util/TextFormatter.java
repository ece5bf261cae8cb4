package com.cn.bravetro.helper.util;

/**
 * Tidies column text decoded from a blob.
 */
public final class TextFormatter {

    /**
     * Trims the text, which also drops the NUL that getBlob leaves after a TEXT value.
     */
    public static String formatText(String text) {
        // A null text throws here, so callers must pass a decoded string.
        return text.trim();
    }

    /**
     * Same as formatText, so a label matches label1 exactly in later queries.
     */
    public static String formatLabel(String label) {
        return formatText(label);
    }
}
