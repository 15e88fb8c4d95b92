/*
 * Immutable response of status code, headers and body; the body may be null, as in a 204 response.
 */
package unnamed;

public class NetResponse {
   public final int code;
   public final HeaderList headers;
   public final ResponseBodyData body;

   public NetResponse(int code, HeaderList headers, ResponseBodyData body) {
      this.code = code;
      this.headers = headers;
      this.body = body;
   }
}
