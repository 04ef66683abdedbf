package com.alvevex.exam.util.html;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

/**
 * Handles the stem tags Html leaves out on older systems: strike, s and del become a
 * strikethrough.
 */
public class EduTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"strike".equalsIgnoreCase(tag) && !"s".equalsIgnoreCase(tag) && !"del".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            output.setSpan(new StrikethroughSpan(), output.length(), output.length(), Spanned.SPAN_MARK_MARK);
            return;
        }
        StrikethroughSpan[] spans = output.getSpans(0, output.length(), StrikethroughSpan.class);
        for (int i = spans.length - 1; i >= 0; i--) {
            int start = output.getSpanStart(spans[i]);
            if (output.getSpanFlags(spans[i]) == Spanned.SPAN_MARK_MARK) {
                output.removeSpan(spans[i]);
                if (start != output.length()) {
                    output.setSpan(new StrikethroughSpan(), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return;
            }
        }
    }

    /**
     * The leading digits of an answer key, e.g. "12" gives 12; keys without digits give 0.
     */
    public static int parseInt(String value) {
        if (value == null) return 0;
        String digits = value.trim().replaceAll("^\\D*(\\d*).*$", "$1");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
