/*
 * Encoded formats told apart by metadata parsing: JPEG or anything else.
 */
package unnamed;

public enum PictureFormat {
   JPEG, UNKNOWN
}
