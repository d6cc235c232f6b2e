/*
 * Wraps a request's parameter string into a one-entry map under the key params.
 */
package mellario.net;

import java.util.HashMap;
import java.util.Map;

public class JHttpBody {
    public static Map<String,String> getBody(String params){
        Map<String,String> body = new HashMap<>();
        body.put("params",params);
        return body;
    }
}
