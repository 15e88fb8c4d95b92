/*
 * Plain immutable record of a content URI, a clip description, a link URI and an int type, with no
 * platform object behind it.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoBase {
   public final Uri contentUri;
   public final ClipDescription description;
   public final Uri linkUri;
   public final int type;

   public ContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri, int type) {
      this.contentUri = contentUri;
      this.description = description;
      this.linkUri = linkUri;
      this.type = type;
   }
}
