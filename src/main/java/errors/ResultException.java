/*
 * Checked exception carrying an ErrorInfo. toString appends that ErrorInfo's text to the standard
 * exception description.
 */
package errors;

import result.ErrorInfo;

public class ResultException extends Exception {

  public ErrorInfo resultInfo;

  public ResultException(ErrorInfo resultInfo) {
    this.resultInfo = resultInfo;
  }

  public ErrorInfo getDetails() {
    return resultInfo;
  }

  public String toString() {
    return super.toString() + resultInfo.toString();
  }
}
