/*
 * Date format styles from FULL to SHORT, plus UNDEFINED for no style.
 */
package unnamed;

public enum DateFormatStyle {
   FULL, LONG, MEDIUM, SHORT, UNDEFINED
}
