/*
 * An Interceptor reads chain.request() and calls proceed to obtain the Response it returns.
 */
package network;

import java.io.IOException;

public interface Interceptor {
   Response intercept( Chain chain) throws IOException;

   public interface Chain {
      Request request();

      Response proceed( Request request) throws IOException;
   }
}
