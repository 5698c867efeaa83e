/*
 * Turns raw bytes into a String using the platform default charset.
 */
package app.helpers;

public class ByteDecoder {

  public ByteDecoder() {
  }

  public String decode(byte[] bytes) {
    return new String(bytes);
  }
}
