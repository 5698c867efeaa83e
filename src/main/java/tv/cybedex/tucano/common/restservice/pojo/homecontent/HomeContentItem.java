/*
 * Gson model of one home-content block: a list of ContentItem entries plus line, column, width and
 * height read straight from JSON. Absent integers default to 0 and an absent content list stays
 * null; nothing is checked or derived here.
 */
package tv.cybedex.tucano.common.restservice.pojo.homecontent;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeContentItem{

    /**
     * Each entry carries its own idType, so one block can mix entry types.
     */
    @SerializedName("content")
    private List<ContentItem> content;

    @SerializedName("height")
    private int height;

    @SerializedName("column")
    private int column;

    @SerializedName("line")
    private int line;

    @SerializedName("width")
    private int width;

    public int getColumn() {
        return column;
    }

    public List<ContentItem> getContent() {
        return content;
    }

    public int getHeight() {
        return height;
    }

    public int getLine() {
        return line;
    }

    public int getWidth() {
        return width;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setContent(List<ContentItem> content) {
        this.content = content;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // The label spells "HomecontentItem" with a lower-case c, unlike the class name.
        return
                "HomecontentItem{" +
                        "line = '" + line + '\'' +
                        ",width = '" + width + '\'' +
                        ",column = '" + column + '\'' +
                        ",content = '" + content + '\'' +
                        ",height = '" + height + '\'' +
                        "}";
    }
}
