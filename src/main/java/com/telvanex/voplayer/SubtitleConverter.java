/*
 * Turns player subtitle objects into something that can be displayed, keeping no state beyond the
 * two shared placement patterns. renderCea608 builds a per-character styled SpannableString from
 * type 2 subtitles and sets it straight on a TextView, taking background colours from
 * BackgroundSpanFactory. formatSubtitle covers the HTML path and picks by subtitle type: a WebVTT
 * block with computed width, offset and alignment CSS, a TTML pass-through, a PNG image builder
 * for SMPTE-TT and for TTML text holding an smpte:image, or a default bottom-centred block. Each
 * HTML path returns text, CSS and class name together in a SubtitleDisplayInfo.
 */
package com.telvanex.voplayer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import cb.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SubtitleConverter {
    /**
     * Each pattern captures the two space-separated values of the attribute, with their % or px
     * unit, in groups 1 and 3; tts:origin="10% 80%" gives "10%" and "80%".
     */
    public static final Pattern TTS_ORIGIN_PATTERN = Pattern.compile("tts:origin=\"([0.-9.]+(%|px)) ([0.-9.]+(%|px))\"", Pattern.DOTALL);
    public static final Pattern TTS_EXTENT_PATTERN = Pattern.compile("tts:extent=\"([0.-9.]+(%|px)) ([0.-9.]+(%|px))\"", Pattern.DOTALL);

    /**
     * Renders the specified CEA-608 subtitle using the given {@link TextView}.
     * Formats text color, background color, style, strikethrough, underline, italic.
     *
     * @param subtitle subtitle to render
     * @param text_sub {@link TextView} that will display the formatted subtitle
     */
    public static void renderCea608(final VOSubtitle subtitle, final TextView text_sub) {
        // A null subtitle returns without touching the TextView, so its previous text stays; a
        // null text clears it instead.
        if (subtitle == null) {
            return;
        }
        final String text = subtitle.getTextAsHtml();
        if (text == null) {
            text_sub.setText(null);
            return;
        }
        // Type 2 is the only type styled here; any other type is logged and clears the view.
        if (2 == subtitle.getSubType()) {
            // Indexes attribs while i indexes the text; they drift apart because skipped
            // characters take no attribute, so for A, B, a newline, C the attributes 0, 1 and 2 go
            // to A, B and C.
            int text_length = 0;
            final VOSubtitleCharAttributes[] attribs = subtitle.getSubCharArrayAttributes();
            final SpannableString styled_text = new SpannableString(text);
            for (int i = 0; i < text.length(); i++) {
                final Character character = text.charAt(i);
                // Skips characters that are both whitespace and of control type, such as a newline
                // or tab.
                if (Character.isWhitespace(character) && Character.getType(character) == Character.CONTROL) {
                    continue;
                }
                // Once the attributes run out, the remaining characters keep the TextView's
                // default style.
                if (attribs != null && text_length < attribs.length) {
                    // Layout flag A picks the text alpha: 0 gives fully transparent, 1 opaque,
                    // anything else 128. The RGB comes from the low 24 bits of the layout id, so
                    // 0xFF8000 gives red 255, green 128, blue 0.
                    switch (attribs[text_length].getLayoutFlagsA()) {
                        case 0:
                            styled_text.setSpan(new ForegroundColorSpan(Color.argb(0,
                                            (int) (attribs[text_length].getLayoutId() & 0xFF0000) >> 16,
                                            (int) (attribs[text_length].getLayoutId() & 0xFF00) >> 8,
                                            (int) (attribs[text_length].getLayoutId() & 0xFF))),
                                    i, i + 1, Spanned.SPAN_COMPOSING);
                            break;
                        case 1:
                            styled_text.setSpan(new ForegroundColorSpan(Color.argb(255,
                                            (int) (attribs[text_length].getLayoutId() & 0xFF0000) >> 16,
                                            (int) (attribs[text_length].getLayoutId() & 0xFF00) >> 8,
                                            (int) (attribs[text_length].getLayoutId() & 0xFF))),
                                    i, i + 1, Spanned.SPAN_COMPOSING);
                            break;
                        default:
                            styled_text.setSpan(new ForegroundColorSpan(Color.argb(128,
                                            (int) (attribs[text_length].getLayoutId() & 0xFF0000) >> 16,
                                            (int) (attribs[text_length].getLayoutId() & 0xFF00) >> 8,
                                            (int) (attribs[text_length].getLayoutId() & 0xFF))),
                                    i, i + 1, Spanned.SPAN_COMPOSING);
                            break;
                    }

                    // Flag B bits: 0x2 gives italic, 0x4 bold, both together bold italic; below,
                    // 0x8 selects strikethrough and 0x1 underline. Every span covers only
                    // character i.
                    int style = Typeface.NORMAL;
                    if ((attribs[text_length].getLayoutFlagsB() & 2) == 0x2) {
                        style = (style == Typeface.NORMAL) ? Typeface.ITALIC : Typeface.BOLD_ITALIC;
                    }

                    if ((attribs[text_length].getLayoutFlagsB() & 4) == 0x4) {
                        style = (style == Typeface.NORMAL) ? Typeface.BOLD : Typeface.BOLD_ITALIC;
                    }

                    styled_text.setSpan(new StyleSpan(style),
                            i,
                            i + 1,
                            Spanned.SPAN_COMPOSING);

                    StrikethroughSpan strike_through = ((attribs[text_length].getLayoutFlagsB() & 8) == 0x8) ?
                            new StrikethroughSpan() : null;
                    styled_text.setSpan(strike_through, i, i + 1, Spanned.SPAN_COMPOSING);


                    UnderlineSpan underline = ((attribs[text_length].getLayoutFlagsB() & 0x01) == 0x1) ?
                            new UnderlineSpan() : null;
                    styled_text.setSpan(underline, i, i + 1, Spanned.SPAN_COMPOSING);

                    // Background colour and alpha come from the style fields through
                    // BackgroundSpanFactory.
                    styled_text.setSpan(BackgroundSpanFactory.createBackgroundSpan(attribs[text_length].getStyleFlags(),
                                    attribs[text_length].getStyleId(),
                                    attribs[text_length].getStyleChar()),
                            i,
                            i + 1,
                            Spanned.SPAN_COMPOSING);

                    text_length++;
                }
            }

            // Monospace, stretched 1.3 times horizontally, with the shadow cleared; these apply to
            // the whole view, not per character.
            text_sub.setTypeface(Typeface.MONOSPACE);
            text_sub.setTextScaleX(1.3f);
            text_sub.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            text_sub.setText(styled_text);
        } else {
            Logger.warning("VOSubtitleFormatter", "Wrong type of subtitle, expected CEA608, got " + subtitle.getSubType());
            text_sub.setText(null);
        }

    }

    /**
     * Builds subtitle to render SMPTE-TT image.
     *
     * @param subtitle subtitle holding the SMPTE-TT image
     * @return {@link SubtitleDisplayInfo} that holds subtitle text, placement and style
     */
    public static SubtitleDisplayInfo buildSmpteImage(final VOSubtitle subtitle) {
        // All three fields start empty, so every early return still gives non-null strings. The
        // subtitle and its text must be non-null; formatSubtitle checks only the subtitle before
        // calling here.
        final SubtitleDisplayInfo ret = new SubtitleDisplayInfo();
        ret.text = "";
        ret.displayCss = "";
        ret.cssClass = "";

        // Matches both Base64 and base64; without either, the empty result comes back.
        final int i = subtitle.getText().indexOf("ase64"); //finds position of "Base64" word
        if (i == -1) {
            return ret;
        }
        final String tmp = subtitle.getText().substring(i);
        final int j = tmp.indexOf(">"); //the base64 data starts after the '>'
        if (j == -1) {
            return ret;
        }

        // The payload runs from the first '>' after that word up to the next '<' and is embedded
        // as a PNG data URI. An empty full-height inline-block span with bottom vertical alignment
        // sits beside the image in the same div.
        ret.text = "<div>" +
                "<span style=\"vertical-align:bottom; display:inline-block; height: 100%;\"></span>" +
                "<img class=\"text-png\" src=\"data:image/png;base64," + tmp.substring(j + 1).split("<")[0] + "\">" +
                "</div>";

        ImagePlacement placement = new ImagePlacement();

        // Only the first extent match and the first origin match are used; extent fills width and
        // height, origin fills left and top.
        final Matcher ex = TTS_EXTENT_PATTERN.matcher(subtitle.getText());
        if (ex.find()) {
            placement.width = ex.group(1);
            placement.height = ex.group(3);
        }

        final Matcher or = TTS_ORIGIN_PATTERN.matcher(subtitle.getText());
        if (or.find()) {
            placement.left = or.group(1);
            placement.top = or.group(3);
        }

        // Holds only when no placement was found, and then the image is pinned to the bottom.
        // Otherwise origin "10% 80%" and extent "80% 15%" give "top: 80%; left: 10%; width: 80%;
        // height: 15%".
        if (placement.top == "-1" && placement.left == "-1"
                && placement.width == "-1" && placement.height == "-1") {
            ret.displayCss = "top: auto; bottom: 0px";
        } else {
            ret.displayCss = "top: " + placement.top + "; left: " + placement.left + "; width: " + placement.width + "; height: " + placement.height;
        }

        ret.cssClass = "img-smpte";
        return ret;
    }

    /**
     * Placement of a SMPTE-TT image, "-1" when not set.
     **/
    public static final class ImagePlacement {
        /**
         * Each field holds a captured value with its unit, such as "10%" or "120px".
         */
        public String top = "-1";
        public String left = "-1";
        public String width = "-1";
        public String height = "-1";
    }

    /**
     * This object contains information for the HTML interpreter to be able to render the subtitle correctly:
     * the subtitle text, the CSS style to apply to place the subtitle and the CSS class name.
     **/
    public static final class SubtitleDisplayInfo {
        public String text; // Subtitle text
        public String displayCss; // Display CSS
        public String cssClass = ""; // Class name
    }

    /**
     * Get HTML ready subtitle
     *
     * @param subtitle {@link VOSubtitle} subtitle to format
     * @return {@link SubtitleDisplayInfo} that holds subtitle text, placement and style
     */
    public static SubtitleDisplayInfo formatSubtitle(final VOSubtitle subtitle) {
        // Returns null for a null subtitle; every other path returns a SubtitleDisplayInfo with
        // all three fields set.
        if (subtitle == null) {
            return null;
        }

        switch (subtitle.getSubType()) {
            case 3: // WebVtt
                final SubtitleDisplayInfo ret = new SubtitleDisplayInfo();
                ret.text = "<div class ='text-sub text-webvtt'>" + subtitle.getTextAsParagraphHtml() + "</div>";

                // Size and position are percentages of the player width.
                final VOSubtitleSettingsAttributes attr = subtitle.getSubSettingsAttributes();
                ret.displayCss = "";
                /** Ensure right border fit in the player area if the block is not full width **/
                if (attr.getSize() != 100 && (attr.getSize() + attr.getPosition()) > 100) {
                    ret.displayCss += "width: " + (100 - attr.getPosition()) + "%; ";
                } else {
                    ret.displayCss += "width: " + attr.getSize() + "%; ";
                }
                /** Position element so that the middle of the block is at position % **/
                if (attr.getSize() < 100) {
                    // Offsets the block by half its size: size 50 at position 50 gives left 25%,
                    // and size 60 at position 70 gives left 40%, so the cut block spans 40% to
                    // 70%.
                    ret.displayCss += "left: " + (attr.getPosition() - (int) (attr.getSize() / 2)) + "%; ";
                }
                // Alignment codes 2 and 4 push content right, 0 and 3 push it left; any other code
                // centres it as a table with auto margins.
                switch (attr.getAlignment()) {
                    case 2:
                    case 4:
                        ret.displayCss += "text-align: right; ";
                        ret.displayCss += "justify-content: flex-end; ";
                        break;
                    case 0:
                    case 3:
                        ret.displayCss += "text-align: left; ";
                        ret.displayCss += "justify-content: flex-start; ";
                        break;
                    default:
                        ret.displayCss += "text-align: center; ";
                        ret.displayCss += "display: table; ";
                        ret.displayCss += "margin: 0 auto; ";
                        break;
                }
                // WebVTT gets no class here; its classes sit on the wrapping div in the text.
                ret.cssClass = "";
                return ret;

            case 4: // SMPTE-TT
                return buildSmpteImage(subtitle);

            case 6: // TTML
                // TTML text holding an smpte:image element goes through the image builder; other
                // TTML text is passed on unchanged with the TTML classes.
                if (!subtitle.getText().contains("<smpte:image")) {
                    /** display not set for TTML, contained in the root div text **/
                    final SubtitleDisplayInfo ret1 = new SubtitleDisplayInfo();
                    ret1.text = subtitle.getText(); // should be ready to show with proper style
                    ret1.displayCss = "";
                    ret1.cssClass = "text-sub text-ttml";
                    return ret1;
                }
                return buildSmpteImage(subtitle);
            default:
                // Fixed CSS for the other subtitle types
                final SubtitleDisplayInfo ret2 = new SubtitleDisplayInfo();
                ret2.text = subtitle.getTextAsParagraphHtml();
                ret2.displayCss = "text-align:center;" +
                        "top:auto;" +
                        "bottom:0px;" +
                        "width:100%;";
                // The class name ends with the subtitle's file id, so file id 3 yields
                // text-sub-fileid-3.
                ret2.cssClass = "text-sub text-srt text-sub-fileid-" + subtitle.getFileId();
                return ret2;
        }
    }

    /**
     * Factory that generates a background color span according the style flags.
     **/
    public abstract static class BackgroundSpanFactory {
        /**
         * @param style_flags flags info
         * @param bkgd_color  background color
         * @param bkgd_alpha  background alpha
         * @return the background color span
         */
        public static BackgroundColorSpan createBackgroundSpan(byte style_flags, int bkgd_color, char bkgd_alpha) {
            // Alpha stays 0, a fully transparent background, unless bit 0x01 of style_flags is
            // set; masking with 1 gives 0 or 1 even for negative bytes.
            int alpha = 0;

            if ((style_flags & (byte) 0x01) == 1) {
                // bkgd_alpha acts as transparency, capped at 255: 0 gives an opaque 255, and 64
                // gives 191.
                alpha = 255 - (bkgd_alpha > 255 ? 255 : bkgd_alpha);
            }

            // Only the low 24 bits of bkgd_color are used for red, green and blue.
            BackgroundColorSpan span = new BackgroundColorSpan(Color.argb(alpha,
                    (int) (bkgd_color & 0xFF0000) >> 16,
                    (int) (bkgd_color & 0xFF00) >> 8,
                    (int) (bkgd_color & 0xFF)));
            return span;
        }
    }
}
