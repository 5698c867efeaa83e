package com.telvanex.voplayer;

import android.text.Html;

import java.io.UnsupportedEncodingException;

/**
 * This class describes a subtitle object.
 *
 */
public class VOSubtitle {

    private static final String TAG = "VOSubtitle";
    private VOSubtitleSettingsAttributes mSubSettingsAttributes;
    private VOSubtitleCharAttributes[] mSubCharArrayAttributes;
    /**
     * Set to 0 by the text-only constructor; the three-argument constructor leaves it at its
     * default 0.
     */
    private int mFileId; // Identifier of the file containing this subtitle
    private int mSubType;
    private String mText; // Text of the subtitle
    private byte[] mRAWText; // Byte array containing RAW information
    private int mSubtitleFormat;
    private String mTtmlStylingBuffer; // TTML Styling buffer
    private boolean mbMustBeDisplayed;

    /**
     * Creates a subtitle object with the given text
     */
    public VOSubtitle(String text) {
        this.mText = text;
        this.mSubType = 0;
        this.mFileId = 0;
        this.mSubtitleFormat = 0;
        this.mSubCharArrayAttributes = null;
        this.mSubSettingsAttributes = null;
        this.mbMustBeDisplayed = false;
        this.mTtmlStylingBuffer = null;
    }

    public VOSubtitle(String text, VOSubtitleCharAttributes[] characterAttributes, int subtitleFormat) {
        this.mText = text;
        this.mSubType = 0;
        this.mSubtitleFormat = subtitleFormat;
        this.mSubCharArrayAttributes = characterAttributes;
        this.mSubSettingsAttributes = null;
        this.mbMustBeDisplayed = false;
        this.mTtmlStylingBuffer = null;
    }

    /**
     * Get a reference to the array of VOSubtitleCharAttributes
     *
     * @return A array of VOSubtitleCharAttributes instances if available, or null
     */
    public VOSubtitleCharAttributes[] getSubCharArrayAttributes() {
        return mSubCharArrayAttributes;
    }

    /**
     * Get the file Id
     *
     * @return the file Id
     */
    public int getFileId() { return this.mFileId; }

    /**
     * Get the subtitle format.
     *
     * @return Subtitle format
     */
    public int getSubtitleFormat() {
        return this.mSubtitleFormat;
    }

    /**
     * Get the RAW text
     *
     * @return a byte array containing the RAW text
     */
    public byte[] getRawText() {
        return this.mRAWText;
    }

    /**
     * Get the attached subtitle settings attributes, only available for subtitle types 3 and 5
     *
     * @return If not null, it contains the VOSubtitleSettingsAttributes instance
     */
    public VOSubtitleSettingsAttributes getSubSettingsAttributes() {
        // Settings are exposed only for sub types 3 and 5; other types return null even if a value
        // is held.
        if (mSubType == 3 || mSubType == 5)
            return this.mSubSettingsAttributes;
        else
            return null;
    }

    /**
     * Get the text of the subtitle. This text can be different from the {@link #getTextAsHtml()}
     *
     * @return string of the subtitle text
     */
    public String getText() {
        return this.mText;
    }

    /**
     * Convert the current subtitle into format: <p> ....</p>
     *
     * @return string of the subtitle text
     */
    public String getTextAsParagraphHtml() {
        // Every line break style, CRLF, LF or CR, becomes one <br>; CRLF is replaced first so it
        // does not yield two.
        StringBuilder text = new StringBuilder("<p>");
        text.append(mText);

        return text.toString()
         .replaceAll("\r\n", "<br>")
         .replaceAll("\n", "<br>")
         .replaceAll("\r", "<br>") + "</p>";
    }

    /**
     * This function attempts to get an HTML render of subtitle text.<br>
     * It will transform all spaces into &nbsp; (in order to keep blank spaces) and all new lines into
     * <br>
     *
     * @return string of the subtitle text
     */
    public String getTextAsHtml() {
        String text = mText;

        // Spaces become &nbsp; so runs of spaces survive HTML parsing; the result is plain text
        // again after fromHtml.
        return Html.fromHtml(text
                .replace(" ", "&nbsp;")
                .replace("\n", "<br />"))
                .toString();
    }

    /**
     * Get TTML Styling buffer, without line breaks and with escaped quotes
     *
     * @return If not null, will contain the buffer containing the TTML styling
     */
    public String getTtmlStylingBuffer() {
        String result = this.mTtmlStylingBuffer;
        if (result != null) {
            // Line breaks are removed and each double quote is prefixed with a backslash, so "a"
            // becomes \"a\".
            result =
                    this.mTtmlStylingBuffer
                    .replaceAll("\r\n", "")
                    .replaceAll("\r", "")
                    .replaceAll("\n", "")
                    .replaceAll("\"", "\\\"");
        }
        return result;
    }

    /**
     * Get the subtitle type.
     *
     * @return Integer that identifies the subtitle type
     */
    public int getSubType() {
        return mSubType;
    }

    /**
     * Update the text manually.
     *
     *
     * @param textBuffer    The RAW text buffer
     * @param charsetName   The charset name of the text buffer
     *
     * @throws UnsupportedEncodingException if Charset name is not correct
     */
    public void setTextFromBytes(byte[] textBuffer, String charsetName) throws UnsupportedEncodingException {
        // Replaces only the text; mRAWText is not updated.
        this.mText = new String(textBuffer, charsetName);
    }
}
