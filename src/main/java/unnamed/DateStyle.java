/*
 * Date styles ordered FULL to SHORT, followed by an UNDEFINED value.
 */
package unnamed;

public enum DateStyle {
   FULL, LONG, MEDIUM, SHORT, UNDEFINED
}
