/*
 * Immutable parcelable pair of strings: writeToParcel writes question then answer, and the Parcel
 * constructor reads them back in that order through CREATOR.
 */
package ui.faq;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One FAQ question and its HTML answer, handed to the answer screen.
 */
public class FaqAnswerData implements Parcelable {

    public final String question;
    public final String answer;

    public FaqAnswerData(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    /**
     * The read order must match writeToParcel; swapping either side swaps question and answer on
     * the receiving screen.
     */
    protected FaqAnswerData(Parcel in) {
        question = in.readString();
        answer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(answer);
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    public static final Creator<FaqAnswerData> CREATOR = new Creator<FaqAnswerData>() {
        @Override
        public FaqAnswerData createFromParcel(Parcel in) {
            return new FaqAnswerData(in);
        }

        @Override
        public FaqAnswerData[] newArray(int size) {
            return new FaqAnswerData[size];
        }
    };
}
