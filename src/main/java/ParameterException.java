/**
 * Signals invalid computation input. Integer reason codes map to fixed messages, and an unknown
 * code gives a generic one. The no-argument constructor uses a general message, and a free-text
 * detail is appended after the general prefix. A reason code yields only its own text, without
 * that prefix.
 */
public class ParameterException extends Exception {
  private static final String message = "Chyba v parametrech";
  public static final int FUNCTION=1;
  public static final int INTERVAL=2;
  public static final int PART=3;
  public static final int THREAD=4;
  public ParameterException() { super(message); }
  private static String getMessageStr(String detail) {
    return "Chyba v parametrech - "+detail;
  }
  private static String getReasonStr(int reason) {
    switch(reason) {
      case FUNCTION:
        return "neplatná funkce";
      case INTERVAL:
        return "prázdný interval";
      case PART:
        return "neplatný počet dílků";
      case THREAD:
        return "neplatný počet vláken";
    }
    // Any code other than the four constants, such as 0, falls through to the unknown-error text.
    return "neznámá chyba";
  }
  public ParameterException(String detail) { super(getMessageStr(detail)); }
  /**
   * The message is the bare reason text; for example, INTERVAL gives "prázdný interval" with no
   * prefix.
   */
  public ParameterException(int reason) { super(getReasonStr(reason)); }
}
